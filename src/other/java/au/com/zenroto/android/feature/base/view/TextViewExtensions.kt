package au.com.zenroto.android.feature.base.view

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.span.SpannableStringUtil

/**
 * Formats the string resource referenced by a TextView with a bold part.
 *
 * @param textRes The resource ID of the text string.
 * @param boldTextRes The resource ID of the string that should be bolded.
 * @param fontRes The resource ID of the bold font.
 * @param customAction An alternative way of specifying SpannableStringUtil.Builder methods for this config.
 */
fun TextView.setTextWithBoldPart(
    @StringRes textRes: Int,
    @StringRes boldTextRes: Int,
    @FontRes fontRes: Int = R.font.ap_sans_text_bold,
    customAction: (SpannableStringUtil.Builder) -> Unit = {}
) = setTextWithBoldPart(
    context.getString(textRes),
    context.getString(boldTextRes),
    fontRes,
    customAction
)

/**
 * Formats the string reference by a TextView with a bold part.
 *
 * @param text The string to render.
 * @param boldText The string that should be bolded.
 * @param fontRes The resource ID of the bold font.
 * @param customAction An alternative way of specifying SpannableStringUtil.Builder methods for this config.
 */
fun TextView.setTextWithBoldPart(
    text: String,
    boldText: String?,
    @FontRes fontRes: Int = R.font.ap_sans_text_bold,
    customAction: (SpannableStringUtil.Builder) -> Unit = {}
) = SpannableStringUtil.Builder().apply {
    context = this@setTextWithBoldPart.context
    setText(text)
    // A null boldText becomes an empty string.
    addClickableText(boldText.orEmpty())
    addTypefaceSpan(fontRes)
    // Runs after the defaults above, so it sees the builder with text, bold part and font already
    // added.
    customAction(this)
}.build().run {
    // SPANNABLE keeps the text as a Spannable, so its spans stay editable after setting.
    this@setTextWithBoldPart.setText(this, TextView.BufferType.SPANNABLE)
}
