package au.com.zenroto.android.feature.collectiondelegation

import android.text.style.UnderlineSpan
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.span.SpannableStringUtil.Builder

/**
 * Adds an underline span to the builder with a specific label color.
 *
 * This function modifies the provided [Builder] by applying an underline style and using a predefined
 * label text color.
 */
internal object UnderlineSpanBuilderAction : (Builder) -> Unit {
    /**
     * Stateless singleton, so one instance can be reused. Each call adds both the underline span
     * and the label colour span to the given builder.
     */
    override fun invoke(builder: Builder) {
        builder.addSpan(UnderlineSpan())
        builder.addColorSpan(R.color.AP_Color_textColorLabel)
    }
}
