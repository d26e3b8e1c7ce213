/*
 * Counts the children of the ic_postie_drawable_list layer when it is a DrawableContainer. Returns
 * 1 when that layer is absent or is not a container.
 */
package au.com.zenroto.android.feature.base.view

import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable

import au.com.zenroto.android.R

fun LayerDrawable.getPostieChildCount(): Int {

    val drawable = findDrawableByLayerId(R.id.ic_postie_drawable_list)
        ?.constantState as? DrawableContainer.DrawableContainerState
    return drawable?.childCount ?: 1 // child count defaults to 1
}
