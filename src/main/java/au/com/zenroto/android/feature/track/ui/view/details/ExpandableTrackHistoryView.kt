/*
 * An expandable drawer that lists a parcel article's tracking events as a timeline. setArticle
 * reads only the first detail of the article. With at most one event, it collapses the drawer and,
 * if the view is enabled, shows a dimmed no-journey title. Otherwise it sorts the events newest
 * first and hands them to a DispatchRunnable on a new thread. setEnable toggles clickability and
 * dimming and restores the article history title.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableView
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.ui.R
import app.startup.DispatchRunnable

class ExpandableTrackHistoryView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr) {

    @StringRes

    override fun getExpandableTitle(): Int = R.string.article_history
    val dateUtil = DateUtil()

    fun setArticle(article: Article) {
        // An article with no details leaves the view unchanged.
        if (article.details.size == 0) return
        val articleDetail = article.details[0]

        // A null event list counts as zero events, so zero or one event means there is no journey
        // to expand.
        if ((articleDetail.events?.size ?: 0) <= 1) {
            // animateArrow is called only when the drawer is currently expanded, before it is
            // collapsed.
            if (binding.expandableContent.isExpanded) {
                animateArrow()
            }
            binding.expandableContent.setExpanded(false, true)
            // When the view is disabled, the title and icon are left as setEnable set them.
            if (isEnabled) {
                binding.titleLayout.setClickable(false)
                binding.titleTextView.apply {
                    setText(R.string.no_journey_status)
                    alpha = 0.5f
                }
                binding.imageView.apply {
                    imageAlpha = 0
                    visibility = View.GONE
                }
            }
            return
        }
        binding.timeline.visibility = View.VISIBLE

        val timelineSize = articleDetail.events?.size ?: 0
        // Sort article history by date descending order
        articleDetail.events?.sortByDescending { it.dateTime }
        // The event count, this view and the sorted detail are passed to DispatchRunnable, which
        // runs on a separate thread instead of the caller's.
        Thread(DispatchRunnable(timelineSize, this, articleDetail)).start()
    }

    fun setEnable(enable: Boolean) {
        isEnabled = enable
        binding.titleLayout.isClickable = enable
        binding.imageView.apply {
            // The disabled state keeps the icon visible at a lower alpha, unlike the no-journey
            // state, which hides it.
            this.imageAlpha = if (enable) 0xFF else 0x7B
            this.visibility = View.VISIBLE
        }
        binding.titleTextView.apply {
            setText(R.string.article_history)
            alpha = if (enable) 1f else 0.5f
        }
    }
}
