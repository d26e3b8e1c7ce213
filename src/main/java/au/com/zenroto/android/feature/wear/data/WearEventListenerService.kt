/*
 * Handles requests that a paired watch sends to the phone, each routed by its message path to one
 * annotated method, with some methods first decoding the message payload into a request object.
 * Requests either start track syncs through the track manager, open the phone's track detail
 * screen, report login status, rename a consignment, answer a connection test, or record
 * analytics. Replies to the watch go through the sync helper, either as data items or as error
 * messages. Each subscription is started and dropped on the spot, and failures are only logged,
 * except a track-list failure, which is also sent to the watch.
 */
package au.com.zenroto.android.feature.wear.data

import android.content.Intent
import android.net.Uri
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.wear.base.service.R
import au.com.zenroto.android.feature.wear.model.WearConnectionStatus
import au.com.zenroto.android.feature.wear.model.WearLaunchAnalytics
import au.com.zenroto.android.feature.wear.track.model.WearTrackDetailRequest
import au.com.zenroto.android.feature.wear.track.model.WearTrackOnPhoneRequest
import au.com.zenroto.android.feature.wear.track.model.WearUpdateAliasRequest
import timber.log.Timber
import javax.inject.Inject

class WearEventListenerService : APWearListenerService() {

    /**
     * All four fields are filled by injection, and reading one before that throws, so handlers
     * rely on injection finishing before messages are dispatched.
     */
    @Inject lateinit var trackManager: TrackManager
    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var wearSyncHelper: WearSyncHelper
    @Inject lateinit var sessionManager: ISessionManager

    @OnWearableMessage("/connectionTest")
    fun onConnectionRequested() {
        // Replies on the same path with an urgent data item holding true, so the watch learns the
        // phone answered.
        wearSyncHelper.syncDataNow("/connectionTest", WearConnectionStatus(true))
    }

    @OnWearableMessage("/tracklist")
    fun onTrackListRequested() {
        // The sync call starts the work, while the subscription below only matters for its error
        // path, since successful emissions are ignored.
        trackManager.syncWearData()
        trackManager.observeAll()
            .subscribe(
                {
                },
                {
                    // The failure goes back to the watch as a message on the path it asked on, so
                    // the watch can stop waiting.
                    wearSyncHelper.syncError("/tracklist", it)
                }
            )
    }

    @OnWearableMessage("/trackDetail")
    fun onTrackDetailRequested(@Data request: WearTrackDetailRequest) {
        trackManager.syncWearData(request.articleId)
        // Unlike the track list, a failure here is only logged, so the watch gets no error reply.
        trackManager.emptyObservable(request.articleId).subscribe(
            {
            },
            {
                Timber.e(it)
            }
        )
    }

    @OnWearableMessage("/trackOnPhone")
    fun onTrackOnPhoneRequested(@Data request: WearTrackOnPhoneRequest) {
        trackManager.emptyObservable(request.trackingId).subscribe(
            {
                // Built from the id of each emitted item, so every emission launches the detail
                // screen once.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenroto://trackdetails/${it.id}"))
                // A service has no activity task of its own, so starting an activity from it needs
                // this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            },
            {
                Timber.e(it)
            }
        )
    }

    @OnWearableMessage("/loginstatus")
    fun onLoginStatusRequested() {
        val credentialStore = trackManager.credentialStore
        // The session manager reports the login status of the track manager's credential store to
        // the watch.
        sessionManager.updateWearLoginStatus(credentialStore)
    }

    @OnWearableMessage("/aliasUpdate")
    fun onAliasUpdateRequested(@Data request: WearUpdateAliasRequest) {
        // Recorded before the update runs, so it is counted whether or not the update succeeds.
        analyticsManager.trackAction(R.string.action_update, R.string.analytics_wear, R.string.analytics_wear_nickname)
        trackManager.updateConsignment(request.articleId, request.newAlias).subscribe(
            {
            },
            {
                Timber.e(it)
            }
        )
    }

    @OnWearableMessage("/analyticsTrackList")
    fun trackTrackList(@Data analytics: WearLaunchAnalytics) {
        // Only a round watch yields "round", so a square or rectangular one is recorded as
        // "other".
        val screen = if (analytics.isRound) "round" else "other"
        // Keys are resource strings resolved through the base context, so they follow the resource
        // values rather than fixed text.
        val data = mapOf(
            baseContext.getString(R.string.analytics_wear_device) to analytics.device,
            baseContext.getString(R.string.analytics_wear_sdk) to analytics.sdkVer,
            baseContext.getString(R.string.analytics_wear_screen) to screen
        )
        analyticsManager.trackStateResIdsWithData(data, R.string.analytics_wear, R.string.analytics_track_list)
    }

    @OnWearableMessage("/analyticsQR")
    fun onQrcodeRequested() {
        // Records a screen view only, with no reply to the watch.
        analyticsManager.trackState(R.string.analytics_wear, R.string.analytics_wear_locker)
    }

    @OnWearableMessage("/analyticsTrackDetails")
    fun trackTrackDetails() {
        analyticsManager.trackState(R.string.analytics_wear, R.string.analytics_track_details)
    }
}
