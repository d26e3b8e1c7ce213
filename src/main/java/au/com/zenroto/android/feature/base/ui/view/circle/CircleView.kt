/*
 * Draws a circle background that is either filled (style 0) or hollow (any other style), tinted
 * with one colour. The XML attributes are read once in init. Every setter stores its value and
 * rebuilds the background through updateBackground, so style and colour always stay together.
 */
package au.com.zenroto.android.feature.base.ui.view.circle

import android.content.Context
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R

class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var style = 0
    private var color = 0

    init {
        val a = attrs?.let { context.theme.obtainStyledAttributes(it, R.styleable.CircleView, 0, 0) }
        // The default color depends on style
        // (Dim for filled, Smoke otherwise), and the same defaults apply when no attrs are given.
        val style = a?.getInt(R.styleable.CircleView_circleStyle, 0) ?: 0
        // When no attrs are given, the same style-based default colour is used as when the
        // attribute is missing.
        val color = a
            ?.getColor(R.styleable.CircleView_circleColor, ContextCompat.getColor(context, if (style == 0) R.color.AP_Color_Dim else R.color.AP_Color_Smoke))
            ?: ContextCompat.getColor(context, if (style == 0) R.color.AP_Color_Dim else R.color.AP_Color_Smoke)
        a?.recycle()
        // Goes through setStyle so the background exists from construction.
        setStyle(style, color)
    }

    private fun updateBackground() {
        val drawable = ContextCompat.getDrawable(
            context,
            if (style == 0) R.drawable.shape_circle_filled
            else R.drawable.shape_circle_hollow
        )
        // A multiply of 0xFF000000 zeroes each pixel's RGB while keeping its alpha. Adding the
        // colour's RGB then makes every visible pixel exactly that colour.
        drawable?.colorFilter = LightingColorFilter(0xFF000000.toInt(), color)
        background = drawable
    }

    fun setColor(color: Int) {
        this.color = color
        updateBackground()
    }

    fun setColorRes(colorRes: Int) {
        this.color = ContextCompat.getColor(context, colorRes)
        updateBackground()
    }

    fun setStyle(style: Int, color: Int) {
        this.style = style
        this.color = color
        updateBackground()
    }
}
