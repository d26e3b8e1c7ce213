/*
 * Runs when the user confirms marking a consignment as delivered. With a known consignment id, it
 * sends the mark-as-delivered request stamped with the current time and hands f a block that
 * reloads the consignment. It then records an analytics action carrying the tracking number,
 * article count and status, and shows a long snackbar. Nothing happens when the consignment or its
 * id is null.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.DialogInterface
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

private class MarkAsDeliveredConfirmAction(private val fragment: ConsignmentFragment): (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.consignment?.id?.let { id ->
            fragment.autoDisposable(
                fragment.trackManager.markAsDelivered(System.currentTimeMillis(), id)
                    .k(fragment.defaultOptions(false))
            ).f {
                fragment.loadConsignment(fragment.consignmentArticleId)
            }

            // The three analytics keys come from string resources; the status value is the
            // mark-as-delivered label lowercased in the default locale.
            val df = fragment.getString(R.string.analytics_track_list_tracking_number_data)
            val trackingNumber = fragment.consignment?.id
            val dt = fragment.getString(R.string.analytics_track_details_article_count)
            // articleCount stays null when the consignment has no article list.
            val articleCount = fragment.consignment?.articles?.count()
            val ds = fragment.getString(R.string.analytics_track_details_track_status)
            val value =
                fragment.getString(R.string.analytics_mark_as_delivered).lowercase(Locale.getDefault())
            fragment.analyticsManager.trackActionPageWithData(
                AnalyticsUtil.getPageValues(fragment.context, *fragment.getIntegratedTrackRes()),
                mapOf(df to trackingNumber, dt to articleCount, ds to value),
                R.string.analytics_button,
                R.string.analytics_mark_as_delivered_confirm
            )

            val contentLayout = fragment.binding.contentLayout
            Snackbar.make(
                contentLayout,
                contentLayout.resources.getText(R.string.mark_as_delivered_confirm),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
