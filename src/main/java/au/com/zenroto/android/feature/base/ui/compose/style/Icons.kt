/*
 * Exposes three drawables as ImageVectors. The getters are composable because vectorResource reads
 * resources through the current composition, so they can be read only inside a composable.
 */
package au.com.zenroto.android.feature.base.ui.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * The app's own vector icons, read from their drawables.
 */
object Icons {
    val ic_outline_arrow_forward: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_outline_arrow_forward)

    val ic_parcel_locker: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_parcel_locker)

    val ic_asterisk_circle: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_asterisk_circle)
}
