package au.com.zenroto.android.feature.collectiondelegation.ui

import au.com.zenroto.android.feature.base.ui.view.APNestedScrollView
import kotlinx.coroutines.delay

// Waits briefly before turning the vertical scroll bar back on
internal suspend fun delegateScrollViewDelay(scrollView: APNestedScrollView) {
    // Half a second later, the scroll bar is enabled and shown once.
    delay(500L)
    scrollView.isVerticalScrollBarEnabled = true
    scrollView.showScrollBar()
}
