/*
 * Picture backed by a drawable resource, which defaults to the merchant branding image.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import androidx.annotation.DrawableRes
import au.com.zenroto.android.R

data class StaticPicture(
    @DrawableRes val imageRes: Int = R.drawable.img_merchant_branding,
) : DynamicPicture()
