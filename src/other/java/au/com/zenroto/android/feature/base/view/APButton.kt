/*
 * A MaterialButton that reads its own styled attributes at construction: a button type, an
 * optional icon placed inside a shared wrapper drawable, and a text colour. For most types the
 * text colour also drives the icon tint and a faint ripple. It also offers a click listener that
 * drops rapid repeat clicks.
 */
package au.com.zenroto.android.feature.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

import au.com.zenroto.android.R

import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.RxView

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The implementation is based on [MaterialButton] but offers generic
 * customization API beyond material themed attributes.
 */
@SuppressLint("ResourceType")
class APButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
    defStyleAttr: Int = R.attr.APButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    companion object{
        /**
         * Zero serves as both "no default style" in obtainStyledAttributes and the fallback button
         * type.
         */
        private const val defaultValue = 0
    }
    /**
     * Button type
     */
    val buttonType: Int

    init {
        // Passing 0 for both defaults means only the XML attributes and any explicit style are
        // read, not the constructor's defStyleAttr.
        val styledAttr = context.theme.obtainStyledAttributes(attrs, R.styleable.APButton, defaultValue, defaultValue)
        // The numeric arguments are positions in the APButton styleable array, so they depend on
        // that array's attribute order.
        buttonType = styledAttr.getInteger(0, defaultValue);

        try {
            // newDrawable().mutate() gives this button its own copies, so replacing a layer does
            // not change other users of the same resources.
            styledAttr.getDrawable(10)
                ?.constantState?.newDrawable()?.mutate()?.let { icon ->
                    // default icon wrapper
                    (context.getDrawable(R.drawable.ic_apbutton)
                        ?.constantState?.newDrawable()?.mutate() as LayerDrawable?)
                        ?.also { wrapper ->
                            wrapper.setDrawableByLayerId(R.id.ic_content, icon)
                            setIcon(wrapper)
                        }
                }
        } catch (e: Exception) {
            // The button text is logged to identify which button failed. Construction continues
            // without an icon.
            Timber.e(RuntimeException("Error when inflating button $text"))
            Timber.e(e)
        }

        // determine colour scheme
        val textColour: Int = styledAttr.getColor(1, resources.getColor(R.color.AP_Color_Red))
        // Types 0 and 1 keep the theme's colours. Every other type is recoloured from the text
        // colour.
        if (buttonType != 0 && buttonType != 1) {
            setTextColor(textColour)
            iconTint = ColorStateList.valueOf(textColour)
            // The alpha argument is 12% of the text colour's alpha, for example 255 × 0.12 = 30.6,
            // rounded to 31.
            val rippleColor = ColorUtils.e(textColour, Math.round(Color.alpha(textColour) * 0.12f))
            setRippleColor(ColorStateList.valueOf(rippleColor))
        }

        // Recycling must come after the last styled read, because the array cannot be used
        // afterwards.
        styledAttr.recycle()
    }


    /**
     * Sets a click listener that ignores further clicks within one second of the last handled one.
     */
    fun setSafeClickListener(listener: View.OnClickListener) {
        // The listener is given this button, not the value emitted by the stream.
        RxView.a(this)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { listener.onClick(this) }
    }
}
