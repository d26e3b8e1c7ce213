/*
 * An RxJava mapping step that turns a loaded consignment into dialog state. As a side effect, it
 * writes the tracking id and the first article id into the shared view model so that a later
 * submit can use them.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesViewModel.ConsignmentPreferencesDialogUi
import io.reactivex.rxjava3.functions.Function

class ConsignmentDialogMapper(
    private val viewModel: ConsignmentPreferencesViewModel,
    private val trackingId: String
) : Function<Consignment, ConsignmentPreferencesDialogUi> {
    override fun apply(consignment: Consignment): ConsignmentPreferencesDialogUi {
        viewModel.trackingId = trackingId
        // This is null when the article list is null or empty, and submitNickname then skips the
        // notification update.
        viewModel.articleId = consignment.articles?.firstOrNull()?.articleId
        return ConsignmentPreferencesDialogUi(
            consignment.carbonNeutral,
            consignment.hasNotification()
        )
    }
}
