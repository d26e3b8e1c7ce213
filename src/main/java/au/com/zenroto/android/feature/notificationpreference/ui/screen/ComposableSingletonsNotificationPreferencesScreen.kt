package au.com.zenroto.android.feature.notificationpreference.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import au.com.zenroto.android.feature.base.ui.compose.DescribedResourceIcon

// Icon arguments are drawable resource ids.
internal val iconLambda1: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = 2131231203)
}

/**
 * Same resource as iconLambda1, but a separate lambda instance.
 */
internal val iconLambda2: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = 2131231203)
}

internal val iconLambda3: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = 2131231203)
}

/**
 * The only lambda with a different resource and an explicit tint; the others omit tint and get
 * DescribedResourceIcon's default.
 */
internal val tintedIconLambda: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = 2131231139, tint = Color.Unspecified)
}

internal val defaultIconLambda: @Composable (() -> Unit) = {
DescribedResourceIcon(resId = 2131231203)
}
