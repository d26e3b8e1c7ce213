/*
 * An abstract message card. Subclasses build their content in initView and supply iconView. The
 * messageType attribute picks Warning for 1 and Info for any other value. Assigning type sets the
 * card colour, removes the stroke and sets the icon.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.AttrRes
import au.com.zenroto.android.feature.base.ui.style.R
import com.google.android.material.card.MaterialCardView

abstract class BaseMessagePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.messagePanelStyle,
) : MaterialCardView(
    context,
    attrs,
    defStyleAttr
) {

    private fun setupView(type: MessageViewType?) {
        // A null type leaves the current colour and icon unchanged.
        type?.let {
            setCardBackgroundColor(context.getColor(it.colorResId))
            strokeColor = Color.TRANSPARENT
            iconView.setImageResource(it.iconResId)
        }
    }

    var type: MessageViewType? = null
        set(value) {
            field = value
            setupView(value)
        }

    abstract fun initView()

    abstract val iconView: ImageView

    init {
        // Runs before type is assigned, because the setter uses iconView. It also runs inside the
        // base-class initializer, before the subclass's own property initializers have run.
        initView()
        context.obtainStyledAttributes(
            attrs,
            R.styleable.colorAttrs,
            defStyleAttr,
            0
        ).apply {
            type =
                when (getInteger(
                    R.styleable.colorAttrs_messageType,
                    0
                )) {
                    1 -> MessageViewType.Warning.instance
                    else -> MessageViewType.Info.instance
                }
            recycle()
        }
        // Makes the card wrap its content in both directions.
        layoutParams = LayoutParams(
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }
}
