/*
 * Message styles that pair an icon drawable with a text colour; Info and Warning each offer one
 * shared instance, with type 0 and 1. The type reaches the constructor but is not stored as a
 * property.
 */
package au.com.zenroto.android.feature.base.ui.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class MessageViewType(type: Int, @DrawableRes val iconResId: Int, @ColorRes val colorResId: Int) {
    class Info(type: Int, @DrawableRes iconResId: Int, @ColorRes colorResId: Int) : MessageViewType(type, iconResId, colorResId) {
        companion object {
            val instance = Info(0, R.drawable.infoIcon, R.color.infoMessageFont)
        }
    }
    class Warning(type: Int, @DrawableRes iconResId: Int, @ColorRes colorResId: Int) : MessageViewType(type, iconResId, colorResId) {
        companion object {
            val instance = Warning(1, R.drawable.warningIcon, R.color.warningMessageFont)
        }
    }
}
