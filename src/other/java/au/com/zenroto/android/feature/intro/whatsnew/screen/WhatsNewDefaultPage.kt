/*
 * What's-new page model with a nullable header string resource, a caption that defaults to the
 * merchant branding caption, and a picture.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import androidx.annotation.StringRes
import au.com.zenroto.android.R

data class WhatsNewDefaultPage(
    @StringRes val header: Int?,
    @StringRes val caption: Int = R.string.whats_new_merchant_branding_caption,
    val image: DynamicPicture,
) : WhatsNewPage
