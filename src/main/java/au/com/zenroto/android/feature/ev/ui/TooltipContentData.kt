/*
 * Pairs an image resource and a caption resource for one tooltip page.
 */
package au.com.zenroto.android.feature.ev.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TooltipContentData(@DrawableRes val imageRes: Int, @StringRes val captionRes: Int)
