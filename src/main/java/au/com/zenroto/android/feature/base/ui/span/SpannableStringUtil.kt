/*
 * Builds a SpannableString by collecting spans and target substrings, then laying every collected
 * span over each substring's first occurrence in build(). The order of calls matters: context must
 * be set before applyDefaultColor or addTypefaceSpan, and setText must run before build. Otherwise
 * the lateinit properties throw.
 */
package au.com.zenroto.android.feature.base.ui.span

import android.content.Context
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import au.com.zenroto.android.feature.base.ui.style.R
import timber.log.Timber

class SpannableStringUtil {
    class Builder {
        /**
         * Maps each span instance to its setSpan flags. Adding the same instance again only
         * overwrites its flags, and iteration order is not kept.
         */
        val spans: HashMap<ParcelableSpan, Int> = hashMapOf()
        val clickActions: HashMap<String, (() -> Unit)?> = hashMapOf()
        lateinit var originalStringSpannable: SpannableString
        lateinit var originalString: String
        lateinit var context: Context

        fun setText(text: String) {
            this.originalStringSpannable = SpannableString(text)
            this.originalString = text
        }

        fun applyDefaultColor() {
            addSpan(
                ForegroundColorSpan(
                    context.resources.getColor(
                        R.color.text_body,
                        context.theme
                    )
                )
            )
        }

        fun addTypefaceSpan(fontRes: Int) {
            // getFont gives null when the font can't be loaded, and then no span is added.
            ResourcesCompat.getFont(context, fontRes)?.let { it ->
                addSpan(CustomTypefaceSpan(it))
            }
        }

        fun addSpan(span: ParcelableSpan) {
            spans[span] = Spanned.SPAN_INCLUSIVE_INCLUSIVE
        }

        /**
         * Stores the substring with no action. The loop in build still styles it, but it only gets
         * a clickable span when its map entry holds a non-null action.
         */
        fun addClickableText(subText: String) {
            clickActions[subText] = null
        }

        fun build(): SpannableString {
            for (text in clickActions.keys) {
                var index = 0
                // length is really the end index: for "Read terms" and "terms", index is 5 and the
                // end is 10.
                var length = 0
                // An empty key keeps the range at 0..0, so its spans cover no characters.
                if (!TextUtils.isEmpty(text)) {
                    // Only the first match is used. A missing substring gives -1, which setSpan
                    // rejects; the catch below logs that for the style spans.
                    index = originalString.indexOf(text, ignoreCase = false)
                    length = index + text.length
                }
                clickActions[text]?.let {
                    originalStringSpannable.setSpan(
                        getClickableSpan(it),
                        index, length,
                        0
                    )
                }
                for (span in spans.keys) {
                    try {
                        // A span object set twice on one Spannable is only moved, so each
                        // CharacterStyle is wrapped in a fresh copy per range. Other
                        // ParcelableSpans are set as they are and end up on the last range only.
                        val spanToUse = (span as? CharacterStyle)?.let { CharacterStyle.wrap(it) }
                            ?: span
                        originalStringSpannable.setSpan(
                            spanToUse, index, length,
                            spans[span] ?: Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
            }

            return originalStringSpannable
        }

        /**
         * Adapts the action lambda to the listener type that CustomClickableSpan expects.
         */
        private fun getClickableSpan(action: () -> Unit): CustomClickableSpan {
            return CustomClickableSpan(
                View.OnClickListener {
                    action()
                }
            )
        }
    }
}
