package au.com.zenroto.android.feature.track.ui.view.details

import kotlinx.coroutines.delay

/**
 * Reloads the consignment for [articleId] after a 200 ms delay.
 */
internal suspend fun ConsignmentFragment.postUpdateArticleDetailsBlock(articleId: String, refresh: Boolean) {
    // Cancellation during this 200 ms wait skips the reload entirely.
    delay(200)
    loadConsignment(articleId, refresh)
}
