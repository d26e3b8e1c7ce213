/*
 * Builds a map marker drawable from a layered resource. It copies the marker layer list, swaps the
 * given icon into the pin layer, tints the background layer, and sets the pin's level to a random
 * index.
 */
package au.com.zenroto.android.feature.base.ui.compose

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import au.com.zenroto.android.feature.base.R

@Composable
fun createTintedLayerDrawable(
    @DrawableRes iconResId: Int,
    @ColorInt tint: Int
): LayerDrawable {
    val context = LocalContext.current
    val resources = context.resources
    val theme = context.theme

    // load layer drawable resource
    val drawableCopy = ResourcesCompat.getDrawable(resources, R.drawable.map_marker_layer, theme)
        ?.constantState?.newDrawable()?.mutate()
    // newDrawable().mutate() gives a private copy, so the swap and tint below do not change other
    // drawables loaded from the same resource. The cast throws if the resource is missing or is
    // not a layer list.
    val layerDrawable = drawableCopy as LayerDrawable

    // set pin drawable
    layerDrawable.apply {
        setDrawableByLayerId(R.id.map_marker_drawable, resources.getDrawable(iconResId, context.theme))
    }

    // color layer
    val color: Drawable? = layerDrawable.findDrawableByLayerId(R.id.map_marker_bg_color)
    // If the layer list has no background layer with this id, no tint is applied.
    color?.setTint(tint)

    val pin = layerDrawable.findDrawableByLayerId(R.id.map_marker_drawable)
    if (pin != null) {
        val randomGen = java.util.Random()
        // A pin that is not a container counts as one child. nextInt(1) then returns 0, so its
        // level is 0.
        val childCount =
            (layerDrawable.findDrawableByLayerId(R.id.map_marker_drawable)?.constantState as? DrawableContainer.DrawableContainerState)?.childCount
                ?: 1
        val randomIndex = randomGen.nextInt(childCount)
        // For a container with 3 children, the level is 0, 1 or 2.
        pin.level = randomIndex
    }

    return layerDrawable
}
