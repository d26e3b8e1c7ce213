/*
 * Shows one tracking event as a description, a formatted date, an optional location and an
 * optional tooltip icon. setEvent fills the views and, when a tooltip string is given, calls
 * setTooltip so that tapping the icon or the description opens showDialog. showDialog turns the
 * tooltip into styled dialog text; tapping a link in that text reports the link target through
 * onArticleDetailsClickListener.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.span.SpannableStringUtil
import au.com.zenroto.android.feature.track.model.Event
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewEventBinding
import au.com.zenroto.android.feature.track.ui.databinding.ViewEventTooltipBinding
import com.jakewharton.rxbinding4.view.clicks

class EventView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Both groups are greedy, so if several links appear in one string, a single match runs from
     * the first "[" to the last ")".
     */
    companion object {
         // Matches markdown-style links: [label](target)
         val linkPattern = "\\[(.+)\\]\\((.+)\\)".toRegex()
    }

    val binding: ViewEventBinding
    /**
     * Called only from the dialog title, with -1 as the first argument and the link target as the
     * key.
     */
    var onArticleDetailsClickListener: ArticleDetailsView.OnArticleDetailsClickListener? = null

    /**
     * The layout is inflated into this view first because bind looks up the child views that the
     * inflate call adds.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_event, this)
        binding = ViewEventBinding.bind(this)
    }

    /**
     * The icon and the description open the same dialog, so either tap shows the tooltip.
     */
    private fun setTooltip(toolTip: String) {
        binding.apply {
            toolTipIcon.setOnClickListener {
                showDialog(toolTip)
            }
            descriptionText.setOnClickListener {
                showDialog(toolTip)
            }
        }
    }

    fun showDialog(toolTip: String) {
        val viewBinding = ViewEventTooltipBinding.inflate(LayoutInflater.from(context))
        val alertDialog = CustomDialogBuilder(context)
            .apply { setCustomView(viewBinding.root) }.show()
        // The key is read from the raw tooltip, before HTML decoding. It is the text between the
        // first "(" and the next ")". For example, "See [help](faq)" gives the key "faq".
        val key = if (linkPattern in toolTip) {
            toolTip.substringAfter("(").substringBefore(")")
        } else null

        // HTML tags and entities are resolved first, so the link check and the label below work on
        // the visible text.
        val plainText = Html.fromHtml(toolTip, Html.FROM_HTML_MODE_LEGACY).toString()
        var text: CharSequence = plainText
        if (linkPattern in plainText) {
            // Each link is replaced by the label found between the first "[" and the next "]". For
            // example, "See [help](faq)" becomes "See help", and only "help" is made clickable,
            // semibold and underlined.
            val matchPair = plainText.substringAfter("[").substringBefore("]")
            val replacedText = linkPattern.replace(plainText, matchPair)

            val spannableString = SpannableStringUtil.Builder().apply {
                context = getContext()
                setText(replacedText)
                addClickableText(matchPair)
                addTypefaceSpan(R.font.daintreeext_semibold)
                applyDefaultColor()
                addSpan(UnderlineSpan())
            }.build()
            text = spannableString
        }

        viewBinding.icon.clicks().subscribe {
            alertDialog.dismiss()
        }

        viewBinding.titleText.run {
            clicks().subscribe {
                // With no link in the tooltip, the key stays null and tapping the title does
                // nothing.
                key?.let {
                    onArticleDetailsClickListener?.onEventDetailsClick(-1, it)
                }
            }
            setText(text)
        }
    }


    @SuppressLint("SetTextI18n")
    fun setEvent(event: Event, toolTip: String?) {
        with(binding) {
            descriptionText.text = event.description
            dateText.text = DateUtil().getFormattedEventDate(
                context,
                event.localeDateTime ?: "", true
            )

            // Null and empty locations both remove the row, and GONE frees its space.
            if (event.location.isNullOrEmpty()) {
                locationText.visibility = View.GONE
            } else {
                locationText.visibility = View.VISIBLE
                locationText.text = event.location
            }

            if (toolTip.isNullOrEmpty()) {
                toolTipIcon.visibility = View.GONE
            } else {
                toolTipIcon.visibility = View.VISIBLE
                setTooltip(toolTip)
            }
        }
    }

}
