/*
 * Scroll listener that fades in and slides a header fragment's big headline once its scroll view
 * has moved past the recycler view's top plus a threshold. Each scroll change recomputes alpha
 * from the scroll position and clamps it to 0..1. It then uses the inverse of that alpha to push
 * the headline down by up to the app bar's height.
 */
package scroll

import android.view.ViewGroup
import android.view.ViewTreeObserver
import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
import kotlin.math.max
import kotlin.math.min

class ScrollAlphaListener(
    private val target: Any,
    private val mode: Int
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (mode) {
            // Every mode casts target to ConsignmentHeaderFragment.
            else -> {
                // This cast smart-casts target for the rest of the block; any other type throws
                // ClassCastException.
                target as ConsignmentHeaderFragment
                val scrollViewYPosition = target.bigHeadContainer.scrollView.scrollY
                val recyclerViewYPosition = target.binding.recyclerView.top
                val scrollDistanceThreshold = target.resources.getDimensionPixelSize(R.dimen.big_headline_scroll_distance_threshold)

                // For example, scrollY 350, recycler top 100 and threshold 200 give (350 - 100 -
                // 200) / 100 = 0.5.
                val rawAlpha = (scrollViewYPosition - recyclerViewYPosition - scrollDistanceThreshold).toFloat() /
                        SCROLL_DISTANCE
                // Clamping keeps alpha at 0 before the threshold and at 1 once the scroll is
                // SCROLL_DISTANCE beyond it.
                val normalisedAlpha = max(0f, min(1f, rawAlpha))
                val headlineView = target.bigHeadContainer.titleView
                headlineView.alpha = normalisedAlpha
                val headlineLayoutParams = headlineView.layoutParams as ViewGroup.MarginLayoutParams

                // With alpha 0.5 and an app bar 200 px tall, the top margin becomes 100 px, and it
                // reaches 0 when the headline is fully visible.
                val startOfPage = 1 - normalisedAlpha
                headlineLayoutParams.topMargin =
                    (startOfPage * target.bigHeadContainer.appBarLayout.height).toInt()
                // The params are assigned back so the margin change goes through setLayoutParams,
                // which requests a new layout.
                headlineView.layoutParams = headlineLayoutParams
            }
        }
    }

    companion object {
        private const val POSITION = 0

        /**
         * This value determines how fast the Big Headline will fade in as RecyclerView items begin
         * to scroll. The larger the value, the slower it will appear.
         */
        private const val SCROLL_DISTANCE = 100f
    }
}
