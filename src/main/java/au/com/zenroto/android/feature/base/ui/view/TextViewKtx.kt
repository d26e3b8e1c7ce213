/*
 * Extensions that set a TextView's text as a span built by SpannableStringUtil.Builder. The
 * resource-based variants turn string ids into strings and delegate to setSpannableText, which
 * does the shared builder setup and then runs the caller's customAction.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.span.SpannableStringUtil

fun TextView.setStyledText(@StringRes textRes: Int,
                           @StringRes clickableRes: Int,
                           @FontRes fontRes: Int,
                           customAction: SpannableStringUtil.Builder.()-> Unit) {
    setSpannableText(
        context.getString(textRes),
        context.getString(clickableRes),
        fontRes,
        customAction
    )
}

fun TextView.setDefaultStyledText(@StringRes textRes: Int, @StringRes clickableRes: Int) {
    // Uses a fixed font and an empty customAction, so only the shared setup applies.
    setStyledText(textRes, clickableRes, R.font.freight_sans_pro_book) {}
}

fun TextView.setSpannableText(text: String, clickableText: String?, @FontRes fontRes: Int,
                                              customAction: SpannableStringUtil.Builder.()-> Unit) {
    setText (SpannableStringUtil.Builder().apply {
        context = this@setSpannableText.context
        setText(text)
        // A null clickable text reaches the builder as an empty string, never as null.
        addClickableText(clickableText ?: "")
        addTypefaceSpan(fontRes)
        // customAction runs last, after the text, clickable part and font calls, on the same
        // builder.
        customAction()
    }.build(), TextView.BufferType.SPANNABLE)
}
