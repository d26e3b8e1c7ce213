/*
 * Stores the three auto apply disclaimer strings, rendered through BulletList, as a value of type
 * @Composable () -> Unit, so it can be passed wherever a content lambda is expected.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.runtime.Composable

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.BulletList

internal val bulletListLambda: @Composable () -> Unit = {
    BulletList(
        listOf(
            R.string.gdp_auto_apply_disclaimer_1,
            R.string.gdp_auto_apply_disclaimer_2,
            R.string.gdp_auto_apply_disclaimer_3,
        )
    )
}
