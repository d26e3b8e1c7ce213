/*
 * A MaterialButton that reads extra attributes when it is created. A drawableLeft is placed inside
 * a layered icon drawable. For buttonTextStyle values other than 0 and 1, strokeColor tints the
 * text, the icon and a faint ripple. setSafeClickListener adds a click handler that ignores repeat
 * taps for one second.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils
import au.com.zenroto.android.feature.base.ui.style.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import timber.log.Timber

class APButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int = R.attr.apButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val textStyle: Int

    init {
        // Defaults come from DEFAULT_STYLE (0) rather than defStyleAttr, so only attributes set in
        // the layout or the theme are read here.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.attrs, DEFAULT_STYLE,
            DEFAULT_STYLE
        )
        textStyle = typedArray.getInteger(R.styleable.attrs_buttonTextStyle, DEFAULT_STYLE)

        try {
            // Copying through constantState and mutating keeps later changes from touching the
            // drawable shared with other users of the resource.
            val drawableLeft =
                typedArray.getDrawable(R.styleable.attrs_drawableLeft)?.constantState?.newDrawable()?.mutate()

            if (drawableLeft != null) {
                // A resource that is not a LayerDrawable makes this cast throw; the catch logs the
                // failure and the button keeps its default icon.
                val layerDrawable = context.getDrawable(R.drawable.selector_ap_button_icon_padding)?.constantState?.newDrawable()?.mutate() as LayerDrawable?
                layerDrawable?.setDrawableByLayerId(R.id.icon_drawable, drawableLeft)
                layerDrawable?.let {
                    icon = it
                }
            }
        } catch (ex: Exception) {
            Timber.e(RuntimeException("Error when inflating button $text"))
            Timber.e(ex)
        }

        val defaultColorValue =
            resources.getColor(
                R.color.action_accent
            )
        val strokeColor = typedArray.getColor(R.styleable.attrs_strokeColor, defaultColorValue)

        // Styles 0 and 1 keep the theme's colours unchanged.
        when (textStyle) {
            0, 1 -> {
            }
            else -> {
                setTextColor(strokeColor)
                iconTint = ColorStateList.valueOf(strokeColor)
                val color =
                    ColorUtils.setAlphaComponent(strokeColor, Math.round(Color.alpha(strokeColor) * 0.12f))
                rippleColor = ColorStateList.valueOf(color)
            }
        }
        // Recycle only after the last attribute read; reads after recycling are not allowed.
        typedArray.recycle()
    }

    @SuppressLint("CheckResult")
    fun setSafeClickListener(l: OnClickListener) {
        // The first click passes, and further clicks within the next 1000 ms are dropped, so a
        // double tap runs l once.
        clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            l.onClick(this)
        }
    }
}
