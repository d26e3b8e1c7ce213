/*
 * Shows one tracking event as a row with its description, formatted date, an optional location and
 * an optional tooltip icon. setEvent fills the bound views and, when a tooltip string is given,
 * wires both the icon and the description to showDialog. showDialog opens a dialog and pulls a URL
 * and label out of a "[label](target)" pattern in the tooltip. It shows the HTML-stripped text
 * with the label styled, and passes taps on the text to onArticleDetailsClickListener.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.track.databinding.ViewEventBinding
import au.com.zenroto.android.feature.track.databinding.ViewEventTooltipBinding
import au.com.zenroto.android.feature.track.model.domain.Event
import com.jakewharton.rxbinding4.view.clicks

class EventView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: ViewEventBinding

    var onArticleDetailsClickListener: ArticleDetailsView.OnArticleDetailsClickListener? = null

    companion object {
        /**
         * Matches a markdown-style link such as "[label](target)", with group 1 the label and
         * group 2 the target.
         */
        val linkRegex = "\\[(.+)\\]\\((.+)\\)".toRegex()
    }

    init {
        binding = ViewEventBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setTooltip(text: String) {
        binding.toolTipIcon.setOnClickListener { showDialog(text) }
        binding.descTextView.setOnClickListener { showDialog(text) }
    }

    fun showDialog(text: String) {
        val tooltipBinding = ViewEventTooltipBinding.inflate(LayoutInflater.from(context))
        val alertDialog = CustomDialogBuilder(context)
            .setView(tooltipBinding.root)
            .show()

        val url: String? = if (text.contains(linkRegex)) {
            text.substringAfter("(", text)
                .substringBefore(")")
        } else {
            null
        }

        // Tags are stripped first so that the link pattern is replaced in the text the user
        // actually sees.
        val plainText: String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        var htmlText: CharSequence = plainText

        if (htmlText.contains(linkRegex)) {
            // The label is the text between the first "[" and the next "]" of the stripped text.
            val linkText = plainText.substringAfter("[", plainText)
                .substringBefore("]")
            // Each match becomes just the label, hiding brackets and target; the builder then
            // makes that label clickable, medium-weight, colored and underlined.
            htmlText = htmlText.replace(linkRegex, linkText)
            htmlText = SpannableStringUtil.Builder()
                .setContext(context)
                .setText(htmlText)
                .addClickableText(linkText)
                .addTypefaceSpan(R.font.ap_sans_text_medium)
                .addColorSpan(R.color.AP_Color_textColorLabel)
                .addSpan(UnderlineSpan()).build()
        }


        tooltipBinding.closeBtn.clicks().subscribe {
            alertDialog.dismiss()
        }

        tooltipBinding.tooltipText.clicks().subscribe {
            // Does nothing when no link was found or no listener is set; -1 is passed as the first
            // argument.
            url?.let { onArticleDetailsClickListener?.onInternationalTrackingClicked(-1, url) }
        }

        tooltipBinding.tooltipText.text = htmlText
    }

    @SuppressLint("SetTextI18n")
    fun setEvent(
        event: Event,
        tooltip: String?
    ) {
        binding.descTextView.text = event.description
        // A missing event time is passed on as an empty string.
        binding.dateTextView.text = DateUtil().getFormattedEventDate(context, event.localeDateTime ?: "", true)

        if (event.location.isNullOrEmpty()) {
            binding.locationTextView.visibility = View.GONE
        } else {
            binding.locationTextView.visibility = View.VISIBLE
            binding.locationTextView.text = event.location
        }

        // A null or empty tooltip hides the icon and attaches no click handlers.
        if (tooltip.isNullOrEmpty()) {
            binding.toolTipIcon.visibility = View.GONE
        } else {
            binding.toolTipIcon.visibility = View.VISIBLE
            setTooltip(tooltip)
        }
    }
}
