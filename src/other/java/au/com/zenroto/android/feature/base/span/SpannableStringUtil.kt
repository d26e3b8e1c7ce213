/*
 * Builds a SpannableString by applying registered styles to registered substrings. The caller sets
 * context (needed for the colour and font helpers), calls setText, adds spans and substrings, then
 * calls build. build finds the first occurrence of each substring and attaches every registered
 * span to that range. Calling build before setText throws, because the lateinit text fields are
 * still unset.
 */
package au.com.zenroto.android.feature.base.span

import android.content.Context
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan

import androidx.core.content.res.ResourcesCompat

import au.com.zenroto.android.feature.base.activity.flow.FlowClickListener

import timber.log.Timber

/**
 * Builder class that can assist with SpannableString generation.
 *
 */
class SpannableStringUtil {
    class Builder {
        lateinit var context: Context
        private lateinit var originalString: String
        /**
         * Spans are keyed by the span object itself, so adding the same instance twice keeps one
         * entry. The value holds that span's flags.
         */
        private val spans = HashMap<ParcelableSpan, Int>();
        private val clickActions = HashMap<String, (() -> Unit)?>()
        private lateinit var originalStringSpannable: SpannableString

        /**
         * Standard Span support available from TextAppearanceSpan, BackgroundColorSpan, StyleSpan
         * TypefaceSpan, LineSpan etc.
         *
         * @param parcelableSpan - parcelable span
         */
        fun addSpan(parcelableSpan: ParcelableSpan) {
            // With INCLUSIVE_INCLUSIVE, the span grows to cover text inserted at either edge of
            // its range.
            spans[parcelableSpan] = Spanned.SPAN_INCLUSIVE_INCLUSIVE
        }

        /**
         * Support for applying specific colors.
         * @param colorId - color resource id
         */
        fun addColorSpan(colorId: Int) {
            // The colour is resolved against the context's theme. Calling this before context is
            // assigned throws UninitializedPropertyAccessException.
            addSpan(ForegroundColorSpan(ResourcesCompat.getColor(context.resources, colorId, context.theme)))
        }

        /**
         * Support for typeface spans using standard Android TypefaceSpan.
         * @param fontId - font resource id
         */
        fun addTypefaceSpan(fontId: Int) {
            // If getFont returns null, no span is added and nothing is reported.
            ResourcesCompat.getFont(context, fontId)?.let {
                addSpan(CustomTypefaceSpan(it))
            }
        }

        /**
         * Text item click action.
         *
         * @param subText - text the spans are applied to
         */
        fun addClickableText(subText: String) {
            // Registers the substring with no action. A second call with the same text keeps a
            // single entry.
            clickActions.put(subText, null)
        }

        /**
         * Generate final spannable string.
         *
         * @return Spannable string
         */
        fun build(): SpannableString {
            // HashMap key order is not defined, so the order in which substrings receive their
            // spans is not defined either.
            for (text in clickActions.keys) {
                val start = if (TextUtils.isEmpty(text)) {
                    0
                } else {
                    // Only the first occurrence is spanned. A missing substring gives -1, for
                    // example "Hi" in "Hello" gives start -1 and end 1, and setSpan rejects that
                    // range.
                    originalString.indexOf(text)
                }
                val end = if (TextUtils.isEmpty(text)) {
                    0
                } else {
                    start + text.length
                }

                // A click span is attached only when the stored action is non-null.
                clickActions[text]?.let {
                    originalStringSpannable.setSpan(CustomClickableSpan(FlowClickListener(it, 1)), start, end, 0)
                }
                val spannable = originalStringSpannable
                for (parcelableSpan in spans.keys) {
                    try {
                        // Attaching the same span object a second time would move it off its
                        // earlier range. Wrapping creates a fresh object for each substring, so
                        // every range keeps the style.
                        val whatToSpan: Any = if (parcelableSpan is CharacterStyle) {
                            CharacterStyle.wrap(parcelableSpan)
                        } else {
                            parcelableSpan
                        }
                        val flags = spans[parcelableSpan] ?: Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        spannable.setSpan(whatToSpan, start, end, flags)
                    } catch (e: Exception) {
                        // A failed span is logged and skipped, and the remaining spans and
                        // substrings are still applied.
                        Timber.e(e)
                    }
                }
            }
            return originalStringSpannable
        }

        /**
         * Replaces the spannable with a new one, so spans from an earlier build are not carried
         * over.
         */
        fun setText(text: String) {
            originalStringSpannable = SpannableString(text)
            originalString = text
        }
    }
}
