/*
 * Wraps DefaultStyleIcon in small composables with fixed drawables. Four of them draw the same
 * notification drawable with no tint argument, so they look the same, while errorIconContent draws
 * the round error drawable.
 */
package au.com.zenroto.android.feature.notificationpreference.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.DefaultStyleIcon

@Composable
internal fun notificationIconFirst() {
    DefaultStyleIcon(
        resId = R.drawable.ic_notification,
    )
}

@Composable
internal fun notificationIconSecond() {
    DefaultStyleIcon(
        resId = R.drawable.ic_notification,
    )
}

@Composable
internal fun notificationIconThird() {
    DefaultStyleIcon(
        resId = R.drawable.ic_notification,
    )
}

@Composable
internal fun errorIconContent() {
    // Passes Color.Unspecified as the tint, unlike the notification icons, which keep
    // DefaultStyleIcon's default.
    DefaultStyleIcon(
        resId = R.drawable.ic_error_round,
        tint = Color.Unspecified
    )
}

@Composable
internal fun notificationIconFifth() {
    DefaultStyleIcon(
        resId = R.drawable.ic_notification,
    )
}
