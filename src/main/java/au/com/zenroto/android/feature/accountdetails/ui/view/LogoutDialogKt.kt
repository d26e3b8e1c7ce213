/*
 * Shows a yes/no logout confirmation dialog in Compose, driven by a MutableState<Boolean> that the
 * caller owns and passes in. While that flag is true, the dialog renders, reports through dispatch
 * that it was shown, and lays out a title, body text and a row of two buttons. Both buttons close
 * the dialog by setting the same flag to false before running their own callback. No sends
 * OnLogoutCanceled through dispatch, and Yes calls the caller's onLogoutConfirmed. Because every
 * close path writes to the caller's state, the caller sees the flag drop and the dialog leaves
 * composition on the next recomposition.
 */
@file:JvmName("LogoutDialogKt")

package au.com.zenroto.android.feature.accountdetails.ui.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import au.com.zenroto.android.feature.accountdetails.R
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract.UiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.base.ui.compose.style.onPrimaryColor
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.base.ui.compose.textButton

/**
 * The dialog keeps no visibility state of its own. openDialog is read here and written by the
 * dismiss handler and both buttons, so whoever sets it to true controls when it appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoutConfirmationDialog(
    dispatch: (UiEvent) -> Unit,
    openDialog: MutableState<Boolean>,
    onLogoutConfirmed: () -> Unit
) {
    // When the flag is false, nothing is emitted and the LaunchedEffect leaves composition. A
    // later reopen therefore starts a fresh effect and dispatches LogoutDialogShown again.
    if (openDialog.value) {
        // This runs as an effect, so it fires once each time the dialog opens, not on every
        // recomposition while openDialog stays true.
        LaunchedEffect(Unit) {
            dispatch(UiEvent.LogoutDialogShown)
        }
        // Dismissing by tapping outside or pressing back only clears openDialog.
        // OnLogoutCanceled is sent only from the No button.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .wrapContentHeight(),
            properties = DialogProperties(),
            content = {
                val corner = MaterialTheme.shapes.medium.topEnd
                val rect = RoundedCornerShape(corner)
                Surface(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = rect,
                    border = BorderStroke(1.dp, onPrimaryColor()),
                    content = {
                        Column(
                            modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The test tags let UI tests find the title and body. No color is
                            // passed here, unlike the body below, so the title uses APText's
                            // default.
                            APText(
                                style = APTextStyle.Subheading1,
                                modifier = Modifier
                                    .testTag("logout_confirmation_title_txt")
                                    .padding(bottom = 16.dp),
                                text = stringResource(R.string.log_out_prompt)
                            )
                            APText(
                                style = APTextStyle.Body,
                                modifier = Modifier
                                    .testTag("logout_confirmation_content_txt")
                                    .padding(bottom = 32.dp),
                                text = stringResource(R.string.log_out_prompt_body),
                                color = primaryTextColor()
                            )
                            // onLogoutConfirmed is handed on as onConfirm. Confirmation dispatches
                            // no UiEvent here, so the caller's callback alone handles the logout.
                            LogoutDialogButtons(
                                openDialog,
                                dispatch,
                                onLogoutConfirmed
                            )
                        }
                    })
            }
        )
    }

}

@Composable
fun LogoutDialogButtons(
    openDialog: MutableState<Boolean>,
    dispatch: (UiEvent) -> Unit,
    onConfirm: () -> Unit
) {
    // Arrangement.End packs both buttons against the right edge, with No placed before Yes.
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        // dispatch is wrapped in a no-argument lambda, so CancelButton only needs a plain callback
        // and never sees UiEvent.
        CancelButton(
            openDialog,
            { dispatch(UiEvent.OnLogoutCanceled) }
        )
        LogoutButton(openDialog, onConfirm)
    }
}

@Composable
fun CancelButton(openDialog: MutableState<Boolean>, onDismiss: () -> Unit) {
    // The flag is cleared before onDismiss runs, so the dialog is already marked closed when the
    // cancel event is dispatched.
    textButton(
        modifier = Modifier.wrapContentWidth(),
        stringResource(R.string.no_button),
        false,
        onClick = {
            openDialog.value = false
            onDismiss()
        }
    )
}

@Composable
fun LogoutButton(openDialog: MutableState<Boolean>, onConfirm: () -> Unit) {
    // Yes is told apart from No only by its brandSecondary text color. Like No, it clears the flag
    // first and then calls onConfirm.
    textButton(
        modifier = Modifier.wrapContentWidth(),
        stringResource(R.string.yes_button),
        false,
        textColor = brandSecondary,
        onClick = {
            openDialog.value = false
            onConfirm()
        }
    )
}
