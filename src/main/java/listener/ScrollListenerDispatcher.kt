/*
 * Ignores the offsets it is given and asks scrollView directly on each scroll change.
 * canScrollVertically(1) checks downward scrolling: for example, content 400 px taller than the
 * view keeps the indicator shown until all 400 px are scrolled.
 */
package listener

import android.view.View
import androidx.core.widget.NestedScrollView
import au.com.zenroto.android.feature.base.ui.view.APNestedScrollView
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment

/**
 * Scroll listener of the capped collection form image: the scroll indicator stays while the image
 * can still scroll down and goes once its end is reached.
 */
class ScrollListenerDispatcher(
    private val scrollView: APNestedScrollView,
    private val fragment: CollectionDelegationFormFragment
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.binding.scrollIndicator.visibility =
            if (scrollView.canScrollVertically(1)) View.VISIBLE else View.GONE
    }
}
