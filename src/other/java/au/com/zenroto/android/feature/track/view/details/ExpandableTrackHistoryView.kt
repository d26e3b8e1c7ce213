/*
 * Fills an expandable tracking-history section from an article's first detail entry and switches
 * between its enabled and no-history looks. With more than one event, setArticle shows the content
 * and sorts the events newest first in place. It then hands the event count, this view and the
 * detail to an EventListRunnable on a new thread. With one event or none, it collapses the section
 * and, while enabled, shows a dimmed no-history title. setEnable restores the title text, header
 * and chevron that the no-history branch changes.
 */
package au.com.zenroto.android.feature.track.view.details

import tasks.EventListRunnable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.expandablelayout.view.ExpandableView
import au.com.zenroto.android.feature.track.model.domain.Article
import kotlin.jvm.JvmOverloads

class ExpandableTrackHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ExpandableView(context, attrs, defStyleAttr) {

    private val dateUtil = DateUtil()

    @get:StringRes
    override val expandableTitle: Int
        get() = R.string.consignment_details_tracking_details

    /**
     * An article with no details returns at once and leaves the view as it was.
     */
    fun setArticle(article: Article) {
        if (article.details.size == 0) {
            return
        }

        val articleDetails = article.details[0]
        if ((articleDetails.events?.size ?: 0) > 1) { // Only enable history we have more than 1 event
            // 0 is the value of View.VISIBLE.
            binding.content.visibility = 0
            val recordCount = articleDetails.events?.size ?: 0

            if ((articleDetails.events?.size ?: 0) > 1) {
                // The sort rearranges the list inside articleDetails before the thread starts, so
                // the runnable receives the events newest first.
                articleDetails.events?.sortByDescending { events -> events.dateTime }
            }

            val thread = Thread(EventListRunnable(recordCount, this, articleDetails))
            thread.start()
        } else {
            // No history, collapse if open and disable click
            if (binding.expandableLayout.isExpanded()) {
                // The chevron rotates only when the section is open, so it turns back together
                // with the collapse below.
                rotateChevron()
            }
            binding.expandableLayout.setExpanded(false, true)

            // Hide chevron and show no history
            binding.let {
                // A disabled view is left with the look setEnable gave it.
                if (isEnabled) {
                    binding.header.isClickable = false
                    it.title.setText(R.string.consignment_details_tracking_details_no_history)
                    it.title.alpha = 0.5f
                    it.chevron.imageAlpha = 0
                    it.chevron.visibility = View.GONE
                }
            }
        }
    }

    fun setEnable(enable: Boolean) {
        isEnabled = enable

        binding.header.isClickable = enable

        val iconAlpha = if (enable) 1f else 0.5f
        binding.title.alpha = iconAlpha

        // imageAlpha runs from 0 to 255, so 123 dims the chevron to roughly half, in line with the
        // 0.5 title alpha.
        val img = if (enable) 255 else 123
        binding.let {
            it.chevron.imageAlpha = img
            it.chevron.visibility = View.VISIBLE
            it.title.setText(R.string.consignment_details_tracking_details)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
