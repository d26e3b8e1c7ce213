/*
 * Passes one article's notification choice to TrackManager.updateConsignmentFlag, forming the
 * remote half of submitNickname's notification update.
 */
package au.com.zenroto.android.feature.track.ui.view.details

internal suspend fun updateNotificationAsync(
    viewModel: ConsignmentPreferencesViewModel,
    articleId: String,
    consignmentNotificationEnabled: Boolean
) {
    viewModel.trackManager
        .updateConsignmentFlag(
            articleId,
            consignmentNotificationEnabled
        )
}
