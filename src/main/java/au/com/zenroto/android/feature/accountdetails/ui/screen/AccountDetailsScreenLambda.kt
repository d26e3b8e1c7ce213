/*
 * Renders a ClickablePaddedIcon whose test tag "img_action_update_details" lets UI tests find it;
 * the composable is private to this file.
 */
package au.com.zenroto.android.feature.accountdetails.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import au.com.zenroto.android.feature.base.ui.compose.ClickablePaddedIcon

@Composable
private fun AccountDetailsScreenLambda() {
    ClickablePaddedIcon(
        modifier = Modifier.testTag("img_action_update_details")
    )
}
