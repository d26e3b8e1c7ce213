/*
 * Small view helpers: one turns off light status-bar icons, and one returns a tinted copy of a
 * layer-list drawable.
 */
package au.com.zenroto.android.feature.base.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.Window

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

fun clearLightStatusBar(window: Window) {
    val decor = window.decorView
    var flags = decor.systemUiVisibility
    // Only the light-status-bar bit is cleared; the other system UI flags are kept.
    flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    decor.systemUiVisibility = flags
}

fun tintLayers(view: View, @ColorInt tint: Int, @DrawableRes src: Int, @IdRes vararg layerId: Int): Drawable? {
    // newDrawable().mutate() gives a separate instance, so tinting does not affect other users of
    // the resource. A non-LayerDrawable resource makes this cast throw.
    val background: LayerDrawable? = ContextCompat.getDrawable(view.context, src)?.constantState?.newDrawable()?.mutate() as LayerDrawable?
    if (background != null) {
        layerId.forEach {
            // Layer ids not present in the drawable are skipped.
            background.findDrawableByLayerId(it)?.setTint(tint)
        }
    }
    // When the resource has no constant state, an untinted drawable is returned.
    return background ?: view.context.getDrawable(src)
}
