/*
 * Shows an article's status block: its track status in the article's status color, plus details
 * from its last event. setArticle first resets padding and visibility, then picks one of three
 * layouts. With no last event it shows a pending description and hides the header and date. A
 * CONTACT SENDER status shows a contact-sender description with the event's description and date.
 * Any other status shows the event description and date but hides the description text.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.track.databinding.ViewExceptionBinding
import au.com.zenroto.android.feature.track.model.domain.Article
import toothpick.Toothpick

/**
 * Renders the exception message, description that user may need to take note of
 */
class ExceptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: ViewExceptionBinding

    init {
        // Injection runs against the root and app scopes before the layout is inflated.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        binding = ViewExceptionBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL
    }

    fun setArticle(article: Article) {
        var status = article.trackStatus
        if (status.isNullOrEmpty()) {
            // A null or empty status is shown as "PENDING" and is compared below in that form.
            status = "PENDING"
        }
        binding.statusTextView.text = status
        binding.statusTextView.setTextColor(article.statusColor)
        // Padding is reset because the no-event branch adds bottom padding.
        binding.statusTextView.setPadding(0, 0, 0, 0)

        // Shown again here because the no-event branch hides the header and date.
        binding.statusTextView.visibility = View.VISIBLE
        binding.statusHeaderTextView.visibility = View.VISIBLE
        binding.dateTextView.visibility = View.VISIBLE

        val lastEvent = article.lastEvent
        if (lastEvent == null) {
            // With the header and date hidden, bottom padding of one spacing unit keeps space
            // under the status.
            binding.statusTextView.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.AP_2_unit))
            binding.statusHeaderTextView.visibility = View.GONE
            binding.descTextView.setText(R.string.track_item_pending_description)
            binding.dateTextView.visibility = View.GONE
            return
        }

        // The comparison ignores case, so "Contact Sender" also takes this branch.
        if ("CONTACT SENDER".equals(status, true)) {
            binding.descTextView.setText(R.string.track_item_contact_sender_description)
            binding.statusHeaderTextView.text = lastEvent.description
            // The date text is set only when the event has a time; otherwise the earlier text is
            // left as it was.
            lastEvent.localeDateTime?.let {
                binding.dateTextView.text =
                    DateUtil().getFormattedEventDate(context, lastEvent.localeDateTime ?: "", true)
            }

            binding.linkTextView.visibility = View.GONE
        } else {
            binding.statusHeaderTextView.text = lastEvent.description
            lastEvent.localeDateTime?.let {
                binding.dateTextView.text =
                    DateUtil().getFormattedEventDate(context, lastEvent.localeDateTime ?: "", true)
            }


            // For other statuses only the event header and date stay visible.
            binding.descTextView.visibility = View.GONE
            binding.linkTextView.visibility = View.GONE
        }
    }
}
