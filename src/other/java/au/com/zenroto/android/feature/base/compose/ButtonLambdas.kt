/*
 * Stores an InfoIcon-drawing lambda for reuse as an icon slot.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.runtime.Composable

internal val iconLambda: @Composable () -> Unit = {
    InfoIcon()
}
