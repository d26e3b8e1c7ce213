/*
 * Receives messages from a paired wearable and routes each annotated path to a handler that either
 * starts track syncing, records analytics, renames a consignment, copies credentials or opens
 * track details on the phone. The four injected fields must be set before any handler runs.
 * Results come back through Rx subscriptions that are started and not kept. Most failures are only
 * logged; the track list handler instead sends its error to the watch through
 * WearSyncHelper.syncError on the same path.
 */
package au.com.zenroto.android.feature.wear.base.service

import android.content.Intent
import android.net.Uri
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.track.service.TrackManager
import au.com.zenroto.android.feature.wear.base.model.WearConnectionStatus
import au.com.zenroto.android.feature.wear.base.model.WearLaunchAnalytics
import au.com.zenroto.android.feature.wear.track.model.WearTrackDetailRequest
import au.com.zenroto.android.feature.wear.track.model.WearTrackOnPhoneRequest
import au.com.zenroto.android.feature.wear.track.model.WearUpdateAliasRequest
import io.reactivex.rxjava3.functions.Action
import timber.log.Timber
import javax.inject.Inject

class WearEventListenerService : APWearListenerService() {

    @Inject
    lateinit var wearSyncHelper: WearSyncHelper

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @OnWearableMessage("/connectionTest")
    fun onConnectionRequested() {
        // Answers on the same path with a connected status, sent through the urgent data path.
        wearSyncHelper.syncDataNow(
            "/connectionTest",
            WearConnectionStatus(true)
        )
    }

    @OnWearableMessage("/tracklist")
    fun onTrackListRequested() {
        trackManager.syncToWear()
        // Success is ignored here; an error is sent to the watch under "/tracklist", so the watch
        // receives the failure on the path it asked on.
        trackManager.observeConsignments().subscribe({
        }) { throwable ->
            wearSyncHelper.syncError("/tracklist", throwable)
        }
    }

    @OnWearableMessage("/trackDetail")
    fun onTrackDetailRequested(@Data request: WearTrackDetailRequest) {
        trackManager.syncToWear(request.articleId)
        // Unlike the track list handler, a failure here is only logged and nothing is sent back to
        // the watch.
        trackManager.observeConsignment(request.articleId).subscribe({}, Timber::e)
    }

    @OnWearableMessage("/aliasUpdate")
    fun onAliasUpdateRequested(@Data request: WearUpdateAliasRequest) {
        analyticsManager.trackAction(
            R.string.analytics_button, R.string.analytics_wear,
            R.string.analytics_wear_nickname
        )
        // The explicit Action wrapper selects the subscribe overload that takes a completion
        // action plus an error consumer.
        trackManager.updateConsignment(
            request.articleId, request.newAlias
        ).subscribe(Action {}, Timber::e)
    }

    @OnWearableMessage("/analyticsQR")
    fun onQrcodeRequested() {
        analyticsManager.trackState(R.string.analytics_wear, R.string.analytics_wear_locker)
    }

    @OnWearableMessage("/loginstatus")
    fun onLoginStatusRequested() {
        // Replaces the session manager's credential store with the one held by the track manager.
        sessionManager.credentialStore = trackManager.credentialStore
    }

    @OnWearableMessage("/trackOnPhone")
    fun onTrackOnPhoneRequested(@Data request: WearTrackOnPhoneRequest) {
        trackManager.observeConsignment(request.trackingId).subscribe({ consignment ->
            val deepLinkIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("zenroto://trackdetails/" + consignment.id)
            )
            // A service is not an activity context, so Android requires NEW_TASK to start an
            // activity from here.
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(deepLinkIntent)
        }, Timber::e)
    }

    @OnWearableMessage("/analyticsTrackDetails")
    fun trackTrackDetails() {
        analyticsManager.trackState(R.string.analytics_wear, R.string.analytics_track_details)
    }

    @OnWearableMessage("/analyticsTrackList")
    fun trackTrackList(@Data analytics: WearLaunchAnalytics) {
        // Only two shape values are reported: true gives "round", and any false value gives
        // "other".
        val deviceShape = if (analytics.isRound) "round" else "other"

        // Keys are read from string resources through baseContext, so they match whatever labels
        // the analytics strings define.
        val analyticsMap = mutableMapOf(
            baseContext.getString(R.string.analytics_wear_device) to analytics.device,
            baseContext.getString(R.string.analytics_wear_sdk) to analytics.sdkVer,
            baseContext.getString(R.string.analytics_wear_screen) to deviceShape
        )

        analyticsManager.trackStateWithData(
            analyticsMap, R.string.analytics_wear, R.string.analytics_track_list
        )
    }
}
