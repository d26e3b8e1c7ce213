/*
 * Two fixed panel styles, each pairing an icon drawable with a card colour. Each is exposed as one
 * shared instance, INFO or WARNING, which BaseMessagePanelView chooses from its attribute (1 for
 * warning, otherwise info).
 */
package au.com.zenroto.android.feature.base.view

import au.com.zenroto.android.R

abstract class MessageViewType(type: Int, val iconRes: Int, val colorRes: Int) {
    class Info(type: Int, iconRes: Int, colorRes: Int) :
        MessageViewType(type, iconRes, colorRes) {
        companion object {
            val INFO =
                Info(0, R.drawable.ic_info_blue, R.color.AP_Color_Feedback_Blue)
        }
    }

    class Warning(type: Int, iconRes: Int, colorRes: Int) :
        MessageViewType(type, iconRes, colorRes) {
        companion object {
            val WARNING =
                Warning(1, R.drawable.ic_warning_orange, R.color.AP_Color_Feedback_Yellow)
        }
    }
}
