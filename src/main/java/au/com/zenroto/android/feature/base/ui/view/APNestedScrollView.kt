package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Behaves exactly as NestedScrollView; no member is overridden.
 */
class APNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Briefly shows the scroll bars, so the user sees there is more to scroll.
     */
    fun showScrollBar() {
        awakenScrollBars()
    }
}
