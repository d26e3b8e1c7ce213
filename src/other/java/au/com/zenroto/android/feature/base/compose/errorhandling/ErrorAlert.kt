/*
 * Shows error dialogs built on APDialog, and reports button presses through the dispatch callback.
 * ErrorAlert looks up its message resource and hands it to ErrorAlertWithMessage.
 * GenericErrorAlert passes fixed generic texts to ErrorAlert. SecurityErrorAlert builds its own
 * two-button dialog. Button clicks dispatch a click event and then CommonStateHandled, so the
 * caller's state can clear the error once the dialog is acted on.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.APDialog
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun ErrorAlert(
    @StringRes title: Int = R.string.error,
    message: Int,
    onDismiss: (() -> Unit)? = null,
    dispatch: (BaseUiEvent) -> Unit
) {
    ErrorAlertWithMessage(
        title = title,
        message = stringResource(message),
        onDismiss = onDismiss,
        dispatch = dispatch
    )
}

@Composable
fun ErrorAlertWithMessage(
    @StringRes title: Int = R.string.error,
    message: String,
    onDismiss: (() -> Unit)? = null,
    dispatch: (BaseUiEvent) -> Unit
) {
    val okButtonText = stringResource(R.string.button_ok)
    val titleString = stringResource(title)

    // A positive click runs onDismiss first, then dispatches ErrorDialogPrimaryButtonClicked and
    // then CommonStateHandled. The negative handler is onDismiss alone, so it dispatches nothing.
    // No negativeButtonText is passed here.
    APDialog(
        title = titleString,
        positiveButtonText = okButtonText,
        onPositiveButtonClick = {
            onDismiss?.invoke()
            dispatch(CommonUiEvent.ErrorDialogPrimaryButtonClicked)
            dispatch(CommonUiEvent.CommonStateHandled)
        },
        onNegativeButtonClick = onDismiss,
        content = {
            TextWithStyle(
                apTextStyle = APTextStyle.Body,
                modifier = Modifier
                    .testTag("txt_error_message"),
                text = message
            )
        }
    )
}

@Composable
fun GenericErrorAlert(
    dispatch: (BaseUiEvent) -> Unit
) {
    ErrorAlert(
        title = R.string.generic_problem_title,
        message = R.string.generic_problem_message,
        onDismiss = {
            dispatch(CommonUiEvent.CommonStateHandled)
        },
        dispatch = dispatch
    )
}

@Composable
fun SecurityErrorAlert(
    onNegativeClicked: () -> Unit,
    onPositiveClicked: () -> Unit,
    dispatch: (BaseUiEvent) -> Unit
) {
    val okButtonText = stringResource(R.string.button_ok)
    val negativeButtonText = stringResource(R.string.email_us)
    val title = stringResource(R.string.error)

    // Each button runs the caller's callback first, then dispatches its own click event, then
    // CommonStateHandled. The content lambda is empty, so the dialog shows only the title and the
    // two buttons.
    APDialog(
        title = title,
        positiveButtonText = okButtonText,
        onPositiveButtonClick = {
            onPositiveClicked()
            dispatch(CommonUiEvent.ErrorDialogPrimaryButtonClicked)
            dispatch(CommonUiEvent.CommonStateHandled)
        },
        negativeButtonText = negativeButtonText,
        onNegativeButtonClick = {
            onNegativeClicked()
            dispatch(CommonUiEvent.ErrorDialogSecondaryButtonClicked)
            dispatch(CommonUiEvent.CommonStateHandled)
        },
        content = { }
    )
}
