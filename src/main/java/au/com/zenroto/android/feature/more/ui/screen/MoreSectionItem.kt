package au.com.zenroto.android.feature.more.ui.screen

import androidx.annotation.DrawableRes

data class MoreSectionItem(
    val title: String,
    val subText: String? = null,
    val visible: Boolean = true,
    @DrawableRes val icon: Int,
    @DrawableRes val endIcon: Int = 2131231099,
    val onClick: () -> Unit,
)
