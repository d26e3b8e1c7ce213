/*
 * Error handler for an add search that either queues the article offline, shows an in-dialog
 * error, or dismisses the dialog and passes the error to host.handleError. With the offline_add
 * feature on, a TimeoutException is first turned into SlowNetworkException. A slow or absent
 * network then dismisses the dialog, logs an offline-add event with the tracking id, queues an
 * offline add with a duplicate check and reports the error. ArticleNotTrackableException keeps the
 * dialog open on its not-trackable layout for position and trackingId. With the feature off, a
 * timeout is dismissed and reported unchanged.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException
import au.com.zenroto.android.feature.track.model.exception.ArticleNotTrackableException
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeoutException

class AddErrorConsumer(
    val host: AddArticleDialogFragmentHost, val trackingId: String, val position: Int
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        var throwable = t
        if (host.appConfigManager.hasFeature("offline_add")) {
            if (throwable is TimeoutException) {
                throwable = SlowNetworkException()
            }
            if (throwable is SlowNetworkException || throwable is NoNetworkException) {
                host.addDialog.dismissIfShown()
                val analyticsExtraData: HashMap<String, Any> =
                    hashMapOf(
                        host.getString(R.string.analytics_extra_tracking_id) to trackingId
                    )
                host.analyticsManager.trackNamedActionWithData(
                    host.getString(R.string.analytics_value_offline_add), analyticsExtraData,
                    R.string.analytics_action_offline_add
                )
                host.removeOfflineConsignment(trackingId, checkIfDuplicateExists = true)
                host.handleError(throwable, ZenroToAPIType.REQ_TRACK)
            } else if (throwable is ArticleNotTrackableException) {
                host.addDialog.showErrorState(R.layout.fragment_add_article_error_nottrackable, position, trackingId)
            } else {
                host.addDialog.dismissIfShown()
                host.handleError(throwable, ZenroToAPIType.REQ_TRACK)
            }
        } else if (throwable is ArticleNotTrackableException) {
            host.addDialog.showErrorState(
                R.layout.fragment_add_article_error_nottrackable,
                position, trackingId
            )
        } else {
            host.addDialog.dismissIfShown()
            host.handleError(throwable, ZenroToAPIType.REQ_TRACK)
        }
    }
}
