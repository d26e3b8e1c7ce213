/*
 * Holds one shared composable lambda that draws the new-window icon, tagged
 * img_action_update_details so UI tests can find it.
 */
package au.com.zenroto.android.feature.accountdetails.screen

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import au.com.zenroto.android.feature.base.compose.NewWindowIcon

/**
 * Suppresses the composable naming lint rule for this lowercase property's getter.
 */
@get:SuppressLint("ComposableNaming")
val updateDetailsIconLambda: @Composable () -> Unit = {
    NewWindowIcon(modifier = Modifier.testTag("img_action_update_details"))
}
