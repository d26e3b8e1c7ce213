/*
 * Shows the status of an article that has an exception, along with a description, a message and
 * the date of its last event. init injects the view through the Toothpick scopes, inflates the
 * layout and stacks the children vertically. setArticle then picks one of three layouts: pending
 * when there is no last event, contact-sender when the status matches, or a plain event
 * description otherwise.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewExceptionBinding
import toothpick.Toothpick

class ExceptionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewExceptionBinding

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        LayoutInflater.from(context)
            .inflate(R.layout.view_exception, this)
        binding = ViewExceptionBinding.bind(this)
        orientation = VERTICAL
    }

    fun setArticle(article: Article) {

        val trackStatus = article.trackStatus
        // A null or empty status falls back to "PENDING". capitalize only changes the first
        // character, so the text stays "PENDING".
        val statusText: String = if (trackStatus.isNullOrEmpty()) {
            "PENDING".capitalize()
        } else trackStatus

        binding.statusText.text = statusText

        binding.statusText.run {
            setTextColor(article.statusColor)
            // Padding is cleared on every call so that the bottom padding from the pending case
            // does not stay on a view that is filled again.
            setPadding(0, 0, 0, 0)
            visibility = View.VISIBLE
        }
        // dateText is nullable in the binding, so each access is made only when that view is
        // present in the layout.
        binding.dateText?.visibility = View.VISIBLE

        val splitItem = article.lastEvent

        // With no last event, fixed pending strings replace the event text and the date is hidden.
        if (splitItem == null) {
            binding.statusText.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.normal))
            binding.descriptionText.setText(R.string.parcel_pending_info)
            binding.messageText.setText(R.string.parcel_pending_info_sub)
            binding.dateText?.visibility = View.GONE
        } else {
            // The status is compared without regard to case, so "Contact Sender" also takes this
            // branch and shows the in-locker message.
            if ("CONTACT SENDER".equals(statusText, ignoreCase = true)) {

                binding.messageText.setText(R.string.inlocker_exception_message)
                binding.descriptionText.text = splitItem.description

                // If the event has no date, the date view keeps whatever text it already held.
                if (splitItem.localeDateTime != null) {
                    binding.dateText?.text = DateUtil().getFormattedEventDate(context, splitItem.localeDateTime ?: "", true)
                }
                binding.actionButton.visibility = View.GONE

            } else {

                binding.descriptionText.text = splitItem.description

                if (splitItem.localeDateTime != null) {
                    binding.dateText?.text = DateUtil().getFormattedEventDate(context, splitItem.localeDateTime ?: "", true)
                }
                // For every other status, the message row is hidden, and only the description and
                // date are shown.
                binding.messageText.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
            }
        }
    }
}
