/*
 * Handles a failed article lookup by keeping the add dialog open with an error, closing it, or
 * turning the failure into a queued offline add. Which path applies depends on the "offline_add"
 * feature flag, read from the host's config on each failure.
 */
package au.com.zenroto.android.feature.track.dialog

import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException
import au.com.zenroto.android.feature.track.model.exception.ArticleNotTrackableException
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeoutException

internal class AddErrorConsumer<T>(
    private val host: AddArticleDialogFragmentHost,
    private val trackingId: String,
    @StringRes private val position: Int
) : Consumer<T> {
    override fun accept(t: T) {
        // The value is cast to Throwable, so any other type throws ClassCastException.
        var t = t as Throwable
        if (host.appConfigManager2.isFeatureEnabled("offline_add")) {
            // A timeout counts as a slow network, so it takes the offline path below.
            if (t is TimeoutException) {
                t = SlowNetworkException()
            }
            if (t is SlowNetworkException || t is NoNetworkException) {
                host.addDialog.dismissIfAdded()
                host.getAnalyticsManager().trackEventWithData(
                    host.getString(R.string.analytics_track_list),
                    hashMapOf(host.getString(R.string.analytics_track_list_tracking_number_data) to trackingId),
                    R.string.analytics_offline_add
                )
                // Queues the id with OFFLINE status, then still reports the network error through
                // handleError.
                host.onNumberChanged(trackingId, true)
                host.handleError(t, APConstants.ZenroToAPIType.REQ_TRACK)
            } else if (t is ArticleNotTrackableException) {
                // Not-trackable ids keep the dialog open and show the error layout with the given
                // string resource and id.
                host.addDialog.showErrorState(
                    R.layout.fragment_add_article_error_nottrackable,
                    position,
                    trackingId
                )
            } else {
                host.addDialog.dismissIfAdded()
                host.handleError(t, APConstants.ZenroToAPIType.REQ_TRACK)
            }
        } else {
            // With the flag off, timeouts and network errors are never queued offline and fall
            // into the generic branch.
            if (t is ArticleNotTrackableException) {
                host.addDialog.showErrorState(
                    R.layout.fragment_add_article_error_nottrackable,
                    position,
                    trackingId
                )
            } else {
                host.addDialog.dismissIfAdded()
                host.handleError(t, APConstants.ZenroToAPIType.REQ_TRACK)
            }
        }
    }
}
