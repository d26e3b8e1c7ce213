/*
 * Handles Awareness fence broadcasts by injecting its dependencies from the root and app scopes
 * and then branching on the fence state. An unknown state unregisters the fences, and an exit is
 * only logged. An entry first checks the geofence feature flag and the in-app notification
 * setting. It then applies a per-fence throttle based on a timestamp stored in shared preferences.
 * For keys containing PARCEL_LOCKER it fetches article responses on the io scheduler and shows one
 * notification per response, then records the new timestamp. goAsync keeps the broadcast alive
 * until the Rx chain ends.
 */
package au.com.zenroto.android.feature.geofence.data

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.geofence.service.GeoFenceService
import au.com.zenroto.android.feature.geofence.ui.push.IGeoFenceNotification
import au.com.zenroto.android.feature.push.data.PushNotificationManager
import au.com.zenroto.microservice.geofencing.model.GeofencingResponse
import com.google.android.gms.awareness.fence.FenceState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

class GeoFenceAwarenessReceiver : BroadcastReceiver() {

    companion object {
        val requestCode = AtomicInteger()
        /**
         * This is the fallback timestamp when no notification has been stored for a fence, so the
         * elapsed time becomes the full epoch millis and clears any realistic throttle.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var geoFenceManager: GeoFenceManager

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var geoFenceNotification: IGeoFenceNotification

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var sharePreference: GeoFenceSharePreference

    override fun onReceive(context: Context, intent: Intent) {
        // This injection must run before any lateinit field is read; otherwise the first access
        // throws UninitializedPropertyAccessException.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))

        val fenceState = FenceState.extract(intent)
        val fenceKey = fenceState.fenceKey

        when (fenceState.currentState) {
            FenceState.UNKNOWN -> {
                // onErrorComplete turns a failed unregister into completion, so the handler-less
                // subscribe does not send the error to the global Rx error handler.
                geoFenceManager.unregisterFences().onErrorComplete().subscribe()
                Timber.d("fence %s unknown", fenceKey)
            }
            FenceState.TRUE -> {
                if (appConfigManager.hasFeature("geofence")
                    && geoFenceManager.geoFenceSharePreference.isInAppNotificationEnabled()
                ) {
                    if (fenceKey == null) {
                        return
                    }
                    String.format("fence %s entered", fenceKey)
                    // throttle notifications
                    val prefs = sharePreference.prefs
                    // The key is built per fence, so each fence is throttled on its own; for
                    // example, fence "PARCEL_LOCKER42" uses "NOTIFICATION_TIMESTAMP
                    // PARCEL_LOCKER42".
                    val key = String.format("NOTIFICATION_TIMESTAMP %s", fenceKey)
                    val latestNotificationDate = prefs.getLong(key, DEFAULT_VALUE.toLong())
                    val throttleTime = appConfigManager.getConfig()?.geoFenceNotificationThrottle
                    // With no config or no throttle value, throttling is skipped. Otherwise the
                    // value is compared against a millisecond difference. For example, a throttle
                    // of 3600000 with the last notification 600000 ms ago gives 600000 < 3600000,
                    // so the method returns without notifying.
                    if (throttleTime != null) {
                        val diff = System.currentTimeMillis() - latestNotificationDate
                        if (diff < throttleTime) {
                            return
                        }
                    }
                    // call microservice to get notification content
                    String.format("fence %s invoking geofencing api", fenceKey)
                    // Keeps the broadcast alive until the fetch below ends
                    val pendingResult = goAsync()

                    (if (fenceKey.contains("PARCEL_LOCKER")) {
                        // Only the first PARCEL_LOCKER occurrence is removed, and the rest of the
                        // key is sent as the article IDs; for example, "PARCEL_LOCKER42" sends
                        // "42".
                        fenceKey.replaceFirst("PARCEL_LOCKER".toRegex(), "").let {
                                articleIDs ->
                            geoFenceManager.postAPI.createService(GeoFenceService::class.java)
                                .getGeoFenceArticles(articleIDs)
                        }
                    } else {
                        // Other fence keys yield an empty list, which the filter below drops, so
                        // they never notify or update the timestamp.
                        Single.just(emptyList<GeofencingResponse>())
                    })
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess {
                            if (it.isEmpty()) {
                                String.format("fence %s returns empty", fenceKey)
                            }
                        }
                        .filter { it.isNotEmpty() }
                        .doFinally { pendingResult.finish() }
                        .subscribe({
                            it.forEach {
                                // One analytics event is tracked for each response, alongside its
                                // notification.
                                analyticsManager.trackState(
                                    R.string.analytics_event_state_notification_geofence_alert
                                )
                                geoFenceNotification.showNotification(it)
                            }
                            // update localstorage for throttle notifications
                            val fencePrefs = sharePreference.prefs
                            val fenceKeyTimestamp = String.format(
                                "NOTIFICATION_TIMESTAMP %s",
                                fenceKey
                            )
                            // The timestamp is written only after notifications have been shown,
                            // so empty or failed fetches do not start a throttle window.
                            fencePrefs.edit().putLong(fenceKeyTimestamp, System.currentTimeMillis()).apply()
                        }, {
                            Timber.e(it)
                        })
                }
            }
            // Leaving a fence is only logged and triggers no other action.
            FenceState.FALSE -> Timber.d("fence %s exited", fenceKey)
        }
    }
}
