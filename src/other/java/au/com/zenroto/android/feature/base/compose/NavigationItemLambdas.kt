/*
 * Stores icon-slot lambdas for navigation items: chevrons, a new-window icon, and an info icon
 * built from a vector drawable through PromoItemIcon.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import au.com.zenroto.android.R

internal val navigationIconLambda: @Composable () -> Unit = { ChevronRight() }
internal val navigationIconLambda2: @Composable () -> Unit = { NewWindowIcon() }
internal val navigationInfoIconLambda: @Composable () -> Unit = {
    PromoItemIcon(
        painter = ImageVector.vectorResource(id = R.drawable.ic_info),
    )
}
/**
 * This draws the same icon as navigationIconLambda2, and navigationIconLambda4 matches
 * navigationIconLambda.
 */
internal val navigationIconLambda3: @Composable () -> Unit = { NewWindowIcon() }
internal val navigationIconLambda4: @Composable () -> Unit = { ChevronRight() }
