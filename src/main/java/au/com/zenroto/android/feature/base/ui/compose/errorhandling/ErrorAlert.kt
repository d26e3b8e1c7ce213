/*
 * Builds the shared alert dialogs on APDialog and reports button presses to the caller through
 * dispatch. The resource-based and generic alerts both go through the first ErrorAlert, which
 * sends ErrorDialogPrimaryButtonClicked and then CommonStateHandled on confirm. The titled variant
 * sends the same pair. The confirmation dialog sends a primary or secondary click event instead.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.ui.compose.APDialog
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

/**
 * Resolves messageRes to text and hands off to the generic ErrorAlert, where errorCode becomes the
 * primary button caption.
 */
@Composable
fun ErrorAlertForResource(
    errorCode: Int? = R.string.zenroto_common_BTNdefault,
    messageRes: Int,
    onDismiss: (() -> Unit)? = null,
    dispatch: (BaseUiEvent) -> Unit
) {
    ErrorAlert(errorCode, stringResource(messageRes), onDismiss, dispatch)
}

/**
 * A generic error alert dialog for Composables
 * @param message Can be a hardcoded string like a DTO error
 */
@Composable
fun ErrorAlert(
    errorCode: Int?,
    message: String,
    onDismiss: (() -> Unit)? = null,
    dispatch: (BaseUiEvent) -> Unit
) {
    val title = stringResource(R.string.zenroto_common_alerttitle)
    // A null errorCode skips the lookup, and orEmpty below then gives the button an empty caption.
    val primaryButton = errorCode?.let { stringResource(it) }

    // The primary press runs onDismiss before dispatching both events. onCancel gets only
    // onDismiss, so cancelling dispatches neither event from here.
    APDialog(
        title = title,
        primaryButtonCaption = primaryButton.orEmpty(),
        onPrimaryButtonClick = {
            onDismiss?.invoke()
            dispatch(CommonUiEvent.ErrorDialogPrimaryButtonClicked)
            dispatch(CommonUiEvent.CommonStateHandled)
        },
        onCancel = onDismiss
    ) {
        APText(
            style = APTextStyle.Body,
            modifier = Modifier.testTag("txt_error_message"),
            text = message
        )
    }
}

/**
 * An error alert with its own [title]; the message may be left out.
 */
@Composable
fun ErrorAlert(
    title: Int,
    message: String?,
    dispatch: (BaseUiEvent) -> Unit
) {
    // onCancel is null here, so only the primary press dispatches events.
    APDialog(
        title = stringResource(title),
        primaryButtonCaption = stringResource(R.string.zenroto_common_BTNdefault),
        onPrimaryButtonClick = {
            dispatch(CommonUiEvent.ErrorDialogPrimaryButtonClicked)
            dispatch(CommonUiEvent.CommonStateHandled)
        },
        onCancel = null
    ) {
        // A null message leaves the dialog content empty.
        if (message != null) {
            APText(
                style = APTextStyle.Body,
                modifier = Modifier.testTag("txt_error_message"),
                text = message
            )
        }
    }
}

@Composable
fun ErrorAlertWithDispatch(dispatch: (BaseUiEvent) -> Unit) {
    // onDismiss dispatches CommonStateHandled, so a primary press sends CommonStateHandled,
    // ErrorDialogPrimaryButtonClicked, then CommonStateHandled again.
    ErrorAlertForResource(
        errorCode = R.string.generic_error_code,
        messageRes = R.string.zenroto_common_defaultunexpectederror,
        onDismiss = { dispatch(CommonUiEvent.CommonStateHandled) },
        dispatch = dispatch
    )
}

/**
 * Asks to confirm logout. Each button runs its caller callback before dispatching its click event,
 * and neither dispatches CommonStateHandled.
 */
@Composable
fun ConfirmationDialog(
    onNegativeClicked: () -> Unit,
    onPositiveClicked: () -> Unit,
    dispatch: (BaseUiEvent) -> Unit
) {
    val title = stringResource(R.string.zenroto_common_alerttitle)
    val primaryButton = stringResource(R.string.zenroto_common_BTNdefault)
    val secondaryButton = stringResource(R.string.zenroto_common_BTNcancel)

    APDialog(
        title = title,
        primaryButtonCaption = primaryButton,
        cancelButtonCaption = secondaryButton,
        onPrimaryButtonClick = {
            onPositiveClicked.invoke()
            dispatch(CommonUiEvent.ErrorDialogPrimaryButtonClicked)
        },
        onCancel = {
            onNegativeClicked.invoke()
            dispatch(CommonUiEvent.ErrorDialogSecondaryButtonClicked)
        }
    ) {
        // Uses the same txt_error_message test tag as the other alerts.
        APText(
            style = APTextStyle.Body,
            modifier = Modifier.testTag("txt_error_message"),
            text = stringResource(R.string.zenroto_common_logoutconfirm)
        )
    }
}
