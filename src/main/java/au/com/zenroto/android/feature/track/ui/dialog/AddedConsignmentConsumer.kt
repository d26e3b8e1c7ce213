/*
 * Success handler for a search that logs the add-item analytics event and then adds the
 * consignment on the host 250 ms later, passing replaceExisting through. The input-method extra is
 * true only when searchMethod equals the barcode analytics value, so a search method of
 * analytics_action_add_item records false.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import android.os.Handler
import addarticle.AddConsignmentRunnable
import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.functions.Consumer

class AddedConsignmentConsumer(
    val searchMethod: Int, val host: AddArticleDialogFragmentHost, val replaceExisting: Boolean
) : Consumer<Consignment> {

    override fun accept(t: Consignment) {
        host.apply {
            val map = mapOf(
                getString(R.string.analytics_extra_loading) to false,
                getString(R.string.analytics_extra_tracking_id) to t.id,
                getString(
                    R.string.analytics_extra_input_method
                ) to (searchMethod == R.string.analytics_value_barcode)
            )

            // The map is copied into a HashMap because the analytics call takes that type.
            analyticsManager.trackActionResIdsWithData(
                HashMap(map) as HashMap<String, Any>,
                R.string.analytics_action_track,
                R.string.analytics_action_add_item,
                R.string.analytics_category_interaction
            )

            // adds the consignment after a short delay
            Handler()
                .postDelayed(
                    AddConsignmentRunnable(this, t, replaceExisting),
                    250
                )
        }
    }
}
