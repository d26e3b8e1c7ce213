/*
 * Renders the account details screen from the contract's state flow and sends every user action
 * back as a UI event through the contract's dispatch. AccountDetailsScreen collects the state and
 * wraps it in BaseContent. ScreenContent then lays out the APCN card, the update link, the
 * details, an optional debug section and the logout and delete buttons inside a scrolling
 * Scaffold. ScreenBackground supplies one SnackbarHostState to everything beneath it. Logout
 * either dispatches confirmation at once or first sets a remembered flag that the confirmation
 * dialog reads.
 */
package au.com.zenroto.android.feature.accountdetails.screen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.AccountDetailsContract
import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.DefaultStyleIcon
import au.com.zenroto.android.feature.base.compose.accentColor
import au.com.zenroto.android.feature.base.compose.backgroundColor
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.navigationItemView
import au.com.zenroto.android.view.compose.primaryColor

/**
 * The default factory calls error, so reading this local anywhere without a provider throws; in
 * this file only ScreenBackground provides a value.
 */
val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState> {
    error("No SnackbarHostState provided")
}

@Composable
internal fun AccountDetailsScreen(accountDetailsContract: AccountDetailsContract) {
    // The screen recomposes each time the contract emits a new state, and collection pauses while
    // the lifecycle is below started.
    val uiState by accountDetailsContract.getStateFlow().collectAsStateWithLifecycle()
    // This single lambda is handed to every child, so all events reach the contract through
    // dispatch.
    val onEvent: (BaseUiEvent) -> Unit = { accountDetailsContract.dispatch(it) }
    uiState.run {
        BaseContent(
            state = commonState,
            onEvent = onEvent
        ) {
            // Inside run, this is the whole state, and mustConfirmLogout decides whether logout
            // opens the dialog first.
            ScreenContent(this, mustConfirmLogout, onEvent)
        }
    }
}

@Composable
private fun ScreenBackground(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Remembering the host keeps the same instance, and its queued snackbars, across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
        // Padding from the Scaffold is applied after the background, so the colour fills the whole
        // area while the content stays clear of Scaffold insets.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = { innerPadding ->
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(backgroundColor, shape = RectangleShape)
                        .padding(innerPadding),
                    content = { content() },
                )
            }
        )
    }
}

@Composable
private fun AccountDeleteButton(onEvent: (BaseUiEvent) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp, bottom = 48.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // Only OnDeleteAccountClicked is sent; everything after the click is up to the contract.
        au.com.zenroto.android.feature.base.compose.TextButton(
            textColor = accentColor, modifier = Modifier.testTag("btn_delete_account"),
            text = stringResource(R.string.delete_account),
            onClick = {
                onEvent(AccountDetailsContract.UiEvent.OnDeleteAccountClicked)
            },
        )
    }
}

@Composable
private fun LogoutButton(
    onEvent: (BaseUiEvent) -> Unit,
    requiresConfirmation: Boolean,
    confirmationState: MutableState<Boolean>,
    onLogout: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 32.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The click event is dispatched before either branch, so the contract sees every logout
        // tap, whether or not confirmation is required.
        au.com.zenroto.android.feature.base.compose.TextButton(
            textColor = primaryColor, modifier = Modifier.testTag("btn_logout"),
            text = stringResource(R.string.csso_logout),
            onClick = {
                onEvent(AccountDetailsContract.UiEvent.OnLogoutClicked)
                if (requiresConfirmation) {
                    // Setting the shared flag to true makes LogoutConfirmationDialog, which reads
                    // the same state, appear.
                    confirmationState.value = true
                } else {
                    // Without confirmation, this goes straight to OnLogoutConfirmed.
                    onLogout()
                }
            }
        )
    }
}

@Composable
private fun ScreenContent(
    state: AccountDetailsContract.State,
    requiresConfirmation: Boolean,
    onEvent: (BaseUiEvent) -> Unit
) {
    // This runs during composition, so LogoutCompleted is dispatched each time this function
    // recomposes while hasLoggedOut is true.
    if (state.hasLoggedOut) {
        onEvent(AccountDetailsContract.UiEvent.LogoutCompleted)
    }

    // as? yields null when the context is not an Activity, and that null is carried inside
    // OnLogoutConfirmed.
    val activity = LocalContext.current as? Activity

    val triggerLogout: () -> Unit = {
        onEvent(AccountDetailsContract.UiEvent.OnLogoutConfirmed(activity))
    }

    // The button and the dialog share this flag; false keeps the dialog hidden, and it resets only
    // if this composition is discarded.
    val confirmationState = remember { mutableStateOf(false) }

    ScreenBackground {
        Column(Modifier.padding(8.dp)) {
            val data = state.profileData
            val details = data.consumerDetails
            Spacer(Modifier.padding(top = 16.dp))
            // A null or blank APCN is shown as the dash string, and events from the card are
            // forwarded unchanged.
            ApcnCard(
                valueOrDash(details.apcn),
                data.apcnQrCode,
                dispatch = { onEvent(it) }
            )
            Spacer(Modifier.padding(top = 32.dp))
            UpdateAccountDetails {
                onEvent(AccountDetailsContract.UiEvent.OnUpdateDetailsClick)
            }
            DetailsView(details)

            DetailsViewFooter(details)
            // The debug section appears only when debugBlock holds at least one entry.
            if (state.debugBlock.isNotEmpty()) {
                DebugSection(state.debugBlock, onEvent)
            }

            LogoutButton(onEvent, requiresConfirmation, confirmationState, triggerLogout)
            AccountDeleteButton(onEvent)
        }
    }
    // The dialog sits outside ScreenBackground, so it is not part of the scrolling column, yet it
    // shares the same flag and logout action.
    LogoutConfirmationDialog(confirmationState, triggerLogout, onEvent)
}

@Composable
private fun UpdateAccountDetails(onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        navigationItemView(
            modifier = Modifier.testTag("btn_update_account_details"),
            title = stringResource(R.string.glam_account_update),
            iconStartView = {
                DefaultStyleIcon(
                    modifier = Modifier.testTag("img_update_details"),
                    iconId = R.drawable.ic_write
                )
            },
            iconEndView = {},
            onClick = onClick
        )
    }
}

@Composable
private fun valueOrDash(s: String?): String {
    // For example, null, "" or "   " become the dash resource, while "123" is returned as is.
    return if (s.isNullOrBlank()) stringResource(R.string.glam_dash) else s
}
