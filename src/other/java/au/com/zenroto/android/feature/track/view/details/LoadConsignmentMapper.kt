package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.feature.track.model.domain.Consignment
import io.reactivex.rxjava3.functions.Function

/**
 * Function implementation to map a [Consignment] to a [ConsignmentPreferencesDialogUi].
 * In addition, sets the [ConsignmentPreferencesViewModel.consignmentId] and
 * [ConsignmentPreferencesViewModel.articleId] of the [ConsignmentPreferencesViewModel] this
 * function has been created for.
 */
internal class LoadConsignmentMapper(
    private val viewModel: ConsignmentPreferencesViewModel,
    private val consignmentId: String
) : Function<Consignment, ConsignmentPreferencesViewModel.ConsignmentPreferencesDialogUi> {

    override fun apply(consignment: Consignment): ConsignmentPreferencesViewModel.ConsignmentPreferencesDialogUi {
        viewModel.consignmentId = consignmentId
        // Only the first article's id is kept, so the notification change applies to that article
        // alone.
        viewModel.articleId = consignment.articles?.firstOrNull()?.articleId

        return ConsignmentPreferencesViewModel.ConsignmentPreferencesDialogUi(
            isCarbonNeutral = consignment.carbonNeutral,
            consignmentNotificationEnabled = consignment.hasNotification()
        )
    }

}
