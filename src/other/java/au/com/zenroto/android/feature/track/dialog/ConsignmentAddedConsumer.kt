/*
 * Handles a successful add by recording analytics for the consignment, then opening it through the
 * host's callback after a short delay.
 */
package au.com.zenroto.android.feature.track.dialog

import android.os.Handler
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.model.domain.Consignment
import io.reactivex.rxjava3.functions.Consumer

internal class ConsignmentAddedConsumer<T>(
    private val host: AddArticleDialogFragmentHost,
    @StringRes private val resId: Int,
    private val fromBarcode: Boolean
) : Consumer<T> {
    override fun accept(t: T) {
        val consignment = t as Consignment
        // The scan flag is true only when resId is R.string.analytics_track_list_scan_barcode; any
        // other analytics id gives false.
        host.getAnalyticsManager().trackActionWithData(
            mapOf(
                host.getString(R.string.analytics_track_list_save_for_later_add) to false,
                host.getString(R.string.analytics_track_list_tracking_number_data) to consignment.id,
                host.getString(R.string.analytics_track_list_scan_add) to (resId == R.string.analytics_track_list_scan_barcode)
            ),
            R.string.analytics_add, R.string.analytics_track_list_tracking_number, R.string.analytics_success
        )
        // Opens the consignment 250 ms later on the calling thread's Looper, passing fromBarcode
        // through.
        Handler().postDelayed({
            host.callback.showConsignment(
                consignment,
                listOf(),
                host.getString(R.string.track_list_default_filter),
                true,
                fromBarcode
            )
        }, 250)
    }
}
