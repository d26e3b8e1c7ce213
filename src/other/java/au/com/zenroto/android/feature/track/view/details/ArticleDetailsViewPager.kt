/*
 * A ViewPager that ignores swipes and sizes itself to the measured height of the selected
 * ArticleDetailsView. Pages are found by tag equal to their position. When a scroll reports a new
 * position, the previous page's history is collapsed and its expand listener is removed. The new
 * page is then registered through onSelected, and requestLayout remeasures the pager.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The view pager used to display article details
 */
class ArticleDetailsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Set when a page is selected and used by onMeasure. While it is null, the parent's height
     * spec is used as given.
     */
    private var articleDetailsView: ArticleDetailsView? = null

    // -2 means no page has been tracked yet
    private var currentPosition: Int = -2

    init {
        this.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Runs once per position change, not for every scroll frame, because
                // currentPosition is updated at the end.
                if (position != currentPosition) {
                    val view = findViewWithTag<View>(currentPosition)
                    if (view is ArticleDetailsView) {
                        view.binding.trackHistoryView.apply {
                            setOnExpandListener(null)
                            if (binding.expandableLayout.isExpanded) {
                                // Turns the chevron back only when the history was expanded, so it
                                // matches the collapsed state.
                                rotateChevron()
                            }
                            binding.expandableLayout.setExpanded(false, true)
                        }
                    }
                    currentPosition = position
                }
            }

            override fun onPageSelected(position: Int) {
                val view = findViewWithTag<View>(position)
                if (view is ArticleDetailsView) {
                    articleDetailsView = view
                    view.onSelected()
                    // Triggers onMeasure so the pager takes on the new page's height.
                    requestLayout()
                }
            }

            override fun onPageScrollStateChanged(state: Int) { /* Do nothing */
            }
        })


    }

    /**
     * Returning false here and below means touches never change pages; only setCurrentItem does.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec: Int = heightMeasureSpec
        articleDetailsView?.apply {
            // An unspecified height lets the page report its full content height. The pager then
            // fixes its own height to that value, with negatives clamped to 0.
            measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            var height = this.measuredHeight
            if (height < 0) {
                height = 0
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * @param position The position of the [ArticleDetailsView] to default select
     */
    fun setDefaultItem(position: Int) {
        setCurrentItem(position, false)
        // For DEFAULT_PAGE the page is selected here directly, using the same steps as
        // onPageSelected.
        if (position == DEFAULT_PAGE) {
            val view = findViewWithTag<View>(position)
            if (view is ArticleDetailsView) {
                this.articleDetailsView = view
                view.onSelected()
                requestLayout()
            }
        }
        // Tracking the position first stops the next onPageScrolled from collapsing this page.
        currentPosition = position
        setCurrentItem(position)
    }

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }
}
