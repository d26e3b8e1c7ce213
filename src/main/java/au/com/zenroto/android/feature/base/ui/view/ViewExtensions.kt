package au.com.zenroto.android.feature.base.ui.view

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

fun Window.clearLightStatusBar() {
    apply {
        // Clears only the light-status-bar flag and keeps every other system UI flag.
        decorView.systemUiVisibility = decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

// Tints the given layers on a mutated copy of the layer drawable; falls back to the plain drawable.
fun ImageView.tintLayerDrawable(@ColorInt color: Int, @DrawableRes drawableRes: Int, vararg layerIds: Int) =
    (context.getDrawable(drawableRes)?.constantState?.newDrawable()?.mutate() as LayerDrawable?)?.apply {
        // Layer ids that are not in the drawable are skipped; the mutated copy keeps the tint off
        // other users of the resource.
        layerIds.forEach { layerId ->
            findDrawableByLayerId(layerId)?.setTint(color)
        }
    } ?: context.getDrawable(drawableRes)
