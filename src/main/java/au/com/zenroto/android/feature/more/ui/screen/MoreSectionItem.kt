/*
 * Holds one entry of a list: title, optional subtext, visibility flag, icon resources and a click
 * callback.
 */
package au.com.zenroto.android.feature.more.ui.screen

import androidx.annotation.DrawableRes
import au.com.zenroto.android.R

data class MoreSectionItem(
    val title: String,
    val subText: String? = null,
    val visible: Boolean = true,
    @DrawableRes val icon: Int,
    @DrawableRes val endIcon: Int = R.drawable.ic_chevron_right,
    val onClick: () -> Unit,
)
