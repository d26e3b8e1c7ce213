/*
 * A card that shows a message with a background colour and icon taken from a MessageViewType.
 * Subclasses supply the inflated content and the icon view. Construction inflates first, then
 * assigns type from the styled attributes. The type setter calls setupView and so getIconView, so
 * a subclass's views must be ready as soon as inflateViews returns.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import au.com.zenroto.android.R

import kotlin.jvm.JvmOverloads

abstract class BaseMessagePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.MessagePanelStyle
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Assigning null stores null but keeps the current colour and icon, because setupView ignores
     * null.
     */
    var type: MessageViewType? = null
        set(value) {
            field = value
            setupView(value)
        }

    init {
        inflateViews()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseMessagePanelView, defStyleAttr, 0)
        // Reads index 0 of the styleable. A value of 1 selects warning; any other value, or a
        // missing attribute (default 0), selects info.
        val typeId = typedArray.getInteger(0, 0)
        type = when (typeId) {
            1 -> MessageViewType.Warning.WARNING
            else -> MessageViewType.Info.INFO //default
        }
        typedArray.recycle()

        // Wraps content in both directions; the outer constructor copies the inner params.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    abstract fun getIconView(): ImageView

    abstract fun inflateViews()

    private fun setupView(type: MessageViewType?) {

        type?.let {
            setCardBackgroundColor(ContextCompat.getColor(context, type.colorRes))
            getIconView().setImageResource(type.iconRes)
        }
    }
}
