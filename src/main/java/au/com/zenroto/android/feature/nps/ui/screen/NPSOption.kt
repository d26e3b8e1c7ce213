/*
 * Sealed set of NPS choices whose one variant pairs an integer value with a drawable resource id.
 */
package au.com.zenroto.android.feature.nps.ui.screen

import androidx.annotation.DrawableRes

sealed class NPSOption {
    data class ImageOption(
        val value: Int,
        @DrawableRes val resource: Int
    ) : NPSOption()
}
