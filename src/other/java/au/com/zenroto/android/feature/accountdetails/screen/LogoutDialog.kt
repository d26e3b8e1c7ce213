/*
 * Shows a logout confirmation dialog whose visibility is a MutableState<Boolean> owned by the
 * caller and shared down to both buttons. While the flag is true, the dialog dispatches a shown
 * event once, then renders a title, a body text and a cancel/confirm button row. Cancel clears the
 * flag and dispatches a cancel event. Confirm clears the flag and then calls the caller's logout
 * callback. Dismissing by back press or an outside tap only clears the flag.
 */
package au.com.zenroto.android.feature.accountdetails.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.AccountDetailsContract
import au.com.zenroto.android.feature.base.compose.TextButton
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.primaryColor
import unnamed.dangerButtonContent

@Composable
@Suppress("MaxLineLength")
fun LogoutConfirmationDialog(
    dispatch: (event: AccountDetailsContract.UiEvent) -> Unit,
    openDialog: MutableState<Boolean>,
    onLogoutConfirmed: () -> Unit,
) {
    if (openDialog.value) {
        // The effect sits inside the if, so it leaves composition when the flag goes false and
        // restarts on the next opening. LogoutDialogShown is therefore sent once per opening, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            dispatch(AccountDetailsContract.UiEvent.LogoutDialogShown)
        }

        // Turning off the platform default width lets the modifier below decide the width: full
        // width minus 16dp on each side.
        val properties = DialogProperties(usePlatformDefaultWidth = false)
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
        // Keyed on openDialog so the same lambda instance survives recompositions. Unlike the
        // Cancel button, this dismiss path dispatches no cancel event.
        val function: () -> Unit = remember(openDialog) {
            {
                openDialog.value = false
            }
        }

        AlertDialog(
            onDismissRequest = function,
            modifier = modifier,
            properties = properties,
            content = {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(
                            start = 32.dp,
                            top = 32.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextWithStyle(
                            style = APTextStyle.Subheading1,
                            modifier = Modifier
                                .testTag("logout_confirmation_title_txt")
                                .padding(bottom = 16.dp),
                            value = stringResource(id = R.string.logout_confirmation)
                        )
                        TextWithStyle(
                            style = APTextStyle.Body,
                            modifier = Modifier
                                .testTag("logout_confirmation_content_txt")
                                .padding(bottom = 32.dp),
                            color = primaryColor(),
                            value = stringResource(id = R.string.are_you_sure_logout)
                        )
                        // The buttons get the same state object, so either one can close the
                        // dialog itself.
                        ConfirmationDialogButtons(openDialog, dispatch, onLogoutConfirmed)
                    }
                }
            }
        )
    }
}

/**
 * Puts Cancel before Confirm, aligned to the end of the row. It wraps the cancel event in a plain
 * callback so DialogCancelButton needs no access to dispatch.
 */
@Composable
fun ConfirmationDialogButtons(
    openDialog: MutableState<Boolean>,
    dispatch: (event: AccountDetailsContract.UiEvent) -> Unit,
    onLogoutConfirmed: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Rebuilt only when dispatch changes. A new dispatch instance therefore also produces a
        // new dismissDialog, and that re-keys the remember in DialogCancelButton.
        val dismissDialog = remember(dispatch) {
            {
                dispatch(AccountDetailsContract.UiEvent.OnLogoutCanceled)
            }
        }

        DialogCancelButton(openDialog, dismissDialog)
        DialogConfirmButton(openDialog, onLogoutConfirmed)
    }
}

/**
 * Cancel button: closes the dialog through the shared flag, then runs the cancel callback it was
 * given.
 */
@Composable
fun DialogCancelButton(
    openDialog: MutableState<Boolean>,
    dismissDialog: () -> Unit,
) {
    TextButton(
        text = stringResource(id = R.string.logout_dialog_cancel),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(openDialog, dismissDialog) {
            {
                // The flag is cleared before the callback, so the dialog leaves composition on the
                // next recomposition even if the callback throws.
                openDialog.value = false
                dismissDialog()
            }
        }
    )
}

/**
 * Confirm button, drawn in the danger content colour: closes the dialog and hands control to the
 * logout callback.
 */
@Composable
fun DialogConfirmButton(
    openDialog: MutableState<Boolean>,
    onLogoutConfirmed: () -> Unit,
) {
    TextButton(
        color = dangerButtonContent,
        text = stringResource(id = R.string.logout_dialog_logout),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(openDialog, onLogoutConfirmed) {
            {
                // Clearing the flag first means the dialog is already closing when
                // onLogoutConfirmed runs, whatever that callback then does.
                openDialog.value = false
                onLogoutConfirmed()
            }
        }
    )
}
