/*
 * Reusable composable lambdas for the top app bar: one draws nothing, and one draws the back-arrow
 * icon with a localized accessibility label, tinted from the theme's color scheme.
 */
package au.com.zenroto.android.feature.solriria.screen.topappbar

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import au.com.zenroto.android.R

internal val emptyContentLambda: @Composable () -> Unit = {}
val backArrowIconLambda: @Composable () -> Unit =  {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_arrow),
        contentDescription = stringResource(id = R.string.accessibility_back_button),
        tint = MaterialTheme.colorScheme.a
    )
}
