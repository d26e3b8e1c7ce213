package au.com.zenroto.android.feature.collectiondelegation

import au.com.zenroto.android.feature.base.view.APNestedScrollView
import kotlinx.coroutines.delay

/**
 * Slightly delays the image scroll view reveal on the Collection Delegation Image Form screen.
 *
 * @param this@revealDelegateImageScrollView The nested scroll view containing the delegation image.
 */
internal suspend fun APNestedScrollView.revealDelegateImageScrollView() {
    // Waits 500 ms before enabling the scroll bar. If the calling coroutine is cancelled during
    // the wait, the reveal is skipped.
    delay(500)

    isVerticalScrollBarEnabled = true

    revealScrollBar()
}
