/*
 * Implementations supply the drawable resource that the card tints and shows as its icon.
 */
package au.com.zenroto.android.feature.base.ui.view.postiecard

import androidx.annotation.DrawableRes

/**
 * Provides seasonal Postie-Man overlay.
 */
interface PostieOverlay {
    @get:DrawableRes
    val drawableRes: Int
}
