/*
 * Holds five top-level composable lambdas that each draw one icon through DescribedResourceIcon.
 * Because each is stored in a val, every use of a given name passes the same lambda object.
 */
package au.com.zenroto.android.feature.notificationpreference.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.DescribedResourceIcon

/**
 * iconLambda1, iconLambda2, iconLambda3 and defaultIconLambda all draw ic_notification with
 * identical arguments.
 */
internal val iconLambda1: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = R.drawable.ic_notification)
}

internal val iconLambda2: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = R.drawable.ic_notification)
}

internal val iconLambda3: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = R.drawable.ic_notification)
}

/**
 * This is the only one that shows ic_email and the only one that passes a tint, Color.Unspecified,
 * rather than DescribedResourceIcon's default.
 */
internal val tintedIconLambda: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = R.drawable.ic_email, tint = Color.Unspecified)
}

internal val defaultIconLambda: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = R.drawable.ic_notification)
}
