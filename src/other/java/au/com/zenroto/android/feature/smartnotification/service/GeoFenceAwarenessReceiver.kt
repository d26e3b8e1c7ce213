/*
 * Handles Awareness API fence broadcasts. On TRUE, it goes on only if the geofence feature flag
 * and the in-app notification preference are on and the per-fence throttle has elapsed. It then
 * keeps the broadcast alive with goAsync and fetches articles for parcel-locker keys on the IO
 * scheduler. It shows one notification per article and stores the time under a key derived from
 * the fence key. UNKNOWN reschedules fence updates, and FALSE is only logged.
 */
package au.com.zenroto.android.feature.smartnotification.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import au.com.zenroto.android.R
import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.push.service.PushNotificationManager
import au.com.zenroto.android.feature.smartnotification.notification.IGeoFenceNotification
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
		private val DEFAULT_VALUE = AtomicInteger(0)
	}

	@Inject
	lateinit var geoFenceNotification: IGeoFenceNotification

	@Inject
	lateinit var sharePreference: GeoFenceSharePreference

	@Inject
	lateinit var geoFenceManager: GeoFenceManager

	@Inject
	lateinit var notificationManager: NotificationManager

	@Inject
	lateinit var appConfigManager: ILocalAppConfigManager

	@Inject
	lateinit var pushNotificationManager: PushNotificationManager

	@Inject
	lateinit var analyticsManager: IAnalyticsManager

	override fun onReceive(context: Context, intent: Intent) {
		// Injection must run first, because the system creates the receiver directly and every
		// lateinit field is read afterwards.
		Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))

		val fence = FenceState.extract(intent)
		val fenceKey: String? = fence.fenceKey

		when (fence.currentState) {
			FenceState.TRUE -> {
				if (appConfigManager.isFeatureEnabled("geofence") &&
					geoFenceManager.geoFenceSharePreference.isInAppNotificationEnabled() &&
					fenceKey != null) {

					String.format("fence %s entered", fenceKey)

					// This is the last notification time for the fence, or 0 if none is stored, so
					// the first entry passes the throttle.
					val timestamp = sharePreference.prefs
						.getLong(GeoFenceSharePreference.formatNotificationTimestampKey(fenceKey), 0)

					val currentTimestamp = System.currentTimeMillis()
					val throttleDuration = appConfigManager.config?.geoFenceNotificationThrottle

					// A missing throttle config disables throttling. For example, last 1,000,000,
					// now 1,600,000 and throttle 900,000 give 600,000 < 900,000, so the entry is
					// ignored.
					if (throttleDuration == null || currentTimestamp - timestamp >= throttleDuration) {
						String.format("fence %s invoking geofencing api", fenceKey)
						// Keeps the broadcast alive until the fetch below ends
						val pendingResult = goAsync()

						// Only keys containing PARCEL_LOCKER reach the API, with the first
						// occurrence removed: "PARCEL_LOCKER42" queries "42". Any other key yields
						// an empty list.
						val observable = when {
							fenceKey.contains("PARCEL_LOCKER") -> {
								geoFenceManager.postAPI
										.getService(GeoFenceService::class.java)
										.getGeoFenceArticles(fenceKey.replaceFirst("PARCEL_LOCKER".toRegex(), ""))
							}
							else -> Single.just(emptyList<GeofencingResponse>())
						}

						// An empty or failed result leaves the stored timestamp unchanged, so the
						// next entry to that fence is not throttled. doFinally calls finish after
						// success, empty and error alike.
						observable
							.subscribeOn(Schedulers.io())
							.doOnSuccess {
								if (it.isEmpty()) String.format("fence %s returns empty", fenceKey)
							}
							.filter { !it.isNullOrEmpty() }
							.doFinally { pendingResult.finish() }
							.subscribe(
								{
									for (article in it) {
										analyticsManager.trackState(R.string.analytics_parcel_locker_notification)
										geoFenceNotification.show(article)
									}
									// The timestamp is written once after every article is shown,
									// using the completion time rather than the entry time.
									sharePreference.prefs
										.edit()
										.putLong(GeoFenceSharePreference.formatNotificationTimestampKey(fenceKey), System.currentTimeMillis())
										.apply()
								},
								{
									Timber.e(it)
								}
							)
					}
				}
			}
			FenceState.UNKNOWN -> {
				// Rescheduling errors are discarded, and the subscription is not kept.
				geoFenceManager.scheduleUpdates()
						.onErrorComplete()
						.subscribe()
				Timber.d("fence %s unknown", fenceKey)
			}
			FenceState.FALSE -> Timber.d("fence %s exited", fenceKey)
		}
	}
}
