package au.com.zenroto.android.feature.nps.compose.screen

import androidx.annotation.DrawableRes

/**
 * Open base type. ImageOption pairs a score value with the drawable that shows it.
 */
open class NPSOption {
    /**
     * Option with value [value] to represent on UI as the image resource specified by [resource]
     */
    data class ImageOption(val value: Int, @DrawableRes val resource: Int) : NPSOption()
}
