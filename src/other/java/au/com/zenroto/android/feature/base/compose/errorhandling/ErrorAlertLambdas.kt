/*
 * Provides two composable content lambdas that each render one Body-styled text from a string
 * resource, tagged txt_error_message for tests: errorAlertLambda shows config_ssl_error and
 * authErrorLambda shows auth_error.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.R
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

val errorAlertLambda: @Composable () -> Unit @Composable get() = {
        TextWithStyle(
            modifier = Modifier.testTag("txt_error_message"),
            textStyle = APTextStyle.Body,
            text = stringResource(id = R.string.config_ssl_error)
        )
    }

val authErrorLambda: @Composable () -> Unit @Composable get() = {
    TextWithStyle(
        modifier = Modifier.testTag("txt_error_message"),
        textStyle = APTextStyle.Body,
        text = stringResource(id = R.string.auth_error)
    )

}
