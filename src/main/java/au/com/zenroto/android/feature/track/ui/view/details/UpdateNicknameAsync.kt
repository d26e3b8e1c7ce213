/*
 * Sends a nickname change through TrackManager and suspends until the returned Rx source finishes.
 * A blank nickname makes no call.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import kotlinx.coroutines.rx3.await

internal suspend fun updateNicknameAsync(nickname: String, viewModel: ConsignmentPreferencesViewModel, trackingId: String) {
    if (nickname.isNotBlank()) {
        viewModel.trackManager.updateConsignment(trackingId, nickname).await()
    }
}
