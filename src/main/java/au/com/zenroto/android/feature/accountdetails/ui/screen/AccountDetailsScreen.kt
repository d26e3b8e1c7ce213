package au.com.zenroto.android.feature.accountdetails.ui.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.ui.view.ApcnCard
import au.com.zenroto.android.feature.accountdetails.ui.view.DebugSection
import au.com.zenroto.android.feature.accountdetails.ui.view.LogoutConfirmationDialog
import au.com.zenroto.android.feature.accountdetails.ui.view.contactDetails
import au.com.zenroto.android.feature.accountdetails.ui.view.personalDetails
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.DescribedResourceIcon
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.textButton
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceVariantColor

/**
 * Snackbar host state shared with the content of [ScreenBackground].
 */
val LocalSnackbarHostState = compositionLocalOf { SnackbarHostState() }

/**
 * Top-level screen composable. Observes state from the container and renders [AccountDetailsContent]
 * inside [BaseContent].
 *
 * @param container The container providing the state flow and event handling
 */
@Composable
fun AccountDetailsScreen(container: AccountDetailsUiContainer) {
    val state by container.state.collectAsStateWithLifecycle()
    // Keyed on the container so the same lambda instance survives state changes and is not
    // recreated on every recomposition.
    val onEvent = remember(container) {
        { event: BaseUiEvent -> container.dispatch(event) }
    }

    // The delegated state is read once here so every use below sees the same snapshot.
    val currentState = state
    UiContract<AccountDetailsContract.UiEvent, AccountDetailsContract.State>(state = currentState, dispatch = onEvent)

    BaseContent(
        commonState = currentState.commonState,
        dispatch = onEvent,
    ) {
        AccountDetailsContent(
            state = currentState,
            mustConfirmLogout = currentState.mustConfirmLogout,
            onEvent = onEvent,
        )
    }
}

/**
 * Main scrollable layout for the Account Details screen.
 * Composes the ApcnCard, update button, personal/contact details,
 * debug section (when it has items), logout and delete account.
 *
 * Reads the current Activity from [LocalActivity] for logout handling.
 *
 * @param state        The current screen state
 * @param mustConfirmLogout Whether logout requires confirmation dialog
 * @param onEvent      Event dispatcher for user actions
 */
@Composable
fun AccountDetailsContent(
    state: AccountDetailsContract.State,
    mustConfirmLogout: Boolean,
    onEvent: (BaseUiEvent) -> Unit,
) {
    // This runs during composition, not from a click, so LogoutCompleted is sent again on every
    // recomposition while hasLoggedOut stays true.
    if (state.hasLoggedOut) {
        onEvent(AccountDetailsContract.UiEvent.LogoutCompleted)
    }

    val activity = LocalActivity.current
    // Keyed on onEvent and the Activity so the Logout event always carries the current Activity.
    // The card and the dialog share this one lambda, so both paths send the same event.
    val onLogout = remember(onEvent, activity) {
        { onEvent(AccountDetailsContract.UiEvent.OnLogoutConfirmed(activity)) }
    }

    // Plain remember, not rememberSaveable, so an open dialog closes again after a configuration
    // change.
    val showLogoutDialog = remember { mutableStateOf(false) }

    ScreenBackground {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        ) {
            // APCN card
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.padding(top = 16.dp))
            val resolvedState = state
            ApcnCard(
                apcn = resolveApcn(resolvedState.profileData.consumerDetails.apcn),
                bitmap = resolvedState.profileData.apcnQrCode,
                dispatch = onEvent,
            )

            // Update account details
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.padding(top = 32.dp))
            // Maps the parameterless click onto the OnUpdateDetailsClick event.
            UpdateAccountDetails(onEvent = { onEvent(AccountDetailsContract.UiEvent.OnUpdateDetailsClick) })

            // Personal & Contact details
            val consumerDetails = resolvedState.profileData.consumerDetails
            // These extensions on consumerDetails emit their own rows into this Column, in this
            // order.
            consumerDetails.personalDetails()
            consumerDetails.contactDetails()

            // Debug section
            val debugBlock = resolvedState.debugBlock
            // The debug section is only emitted when there is at least one item.
            if (debugBlock.isNotEmpty()) {
                DebugSection(data = debugBlock, dispatch = onEvent)
            }

            // Bottom actions
            LogoutCard(
                onEvent = onEvent,
                mustConfirmLogout = mustConfirmLogout,
                showLogoutDialog = showLogoutDialog,
                onLogout = onLogout,
            )
            DeleteAccountCard(onEvent = onEvent)
        }
    }

    // Placed outside ScreenBackground so the dialog is not part of the scrolling column. It reads
    // showLogoutDialog itself to decide whether to show.
    LogoutConfirmationDialog(
        dispatch = onEvent,
        openDialog = showLogoutDialog,
        onLogoutConfirmed = onLogout,
    )
}

/**
 * Card with the delete account button.
 */
@Composable
fun DeleteAccountCard(onEvent: (BaseUiEvent) -> Unit) {
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp, bottom = 48.dp),
    ) {
        textButton(
            modifier = Modifier.testTag("btn_delete_account"),
            text = stringResource(R.string.delete_account),
            color = surfaceVariantColor(),
            onClick = { onEvent(AccountDetailsContract.UiEvent.OnDeleteAccountClicked) },
        )
    }
}

/**
 * Card with the logout button. Opens the confirmation dialog when logout must be
 * confirmed, otherwise logs out directly.
 */
@Composable
fun LogoutCard(
    onEvent: (BaseUiEvent) -> Unit,
    mustConfirmLogout: Boolean,
    showLogoutDialog: MutableState<Boolean>,
    onLogout: () -> Unit,
) {
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 32.dp),
    ) {
        textButton(
            modifier = Modifier.testTag("btn_logout"),
            text = stringResource(R.string.log_out),
            color = primaryTextColor(),
            onClick = {
                onEvent(AccountDetailsContract.UiEvent.OnLogoutClicked)
                if (mustConfirmLogout) {
                    showLogoutDialog.value = true
                } else {
                    onLogout()
                }
            },
        )
    }
}

/**
 * Scaffold with a snackbar host and a scrollable column background for the screen content.
 * The snackbar host state is provided through [LocalSnackbarHostState].
 */
@Composable
fun ScreenBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // The provider wraps the Scaffold so content reaches the same SnackbarHostState that
    // SnackbarHost renders. The compositionLocalOf default is a separate instance that no host
    // displays.
    CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
        // The scaffold insets are applied after the background, so the surface color fills the
        // whole area while the content stays inside the insets.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(paddingValues),
            ) {
                content()
            }
        }
    }
}

/**
 * Navigation item card leading to the update account details flow.
 */
@Composable
fun UpdateAccountDetails(onEvent: () -> Unit) {
    OutlinedCard(modifier = Modifier.fillMaxWidth()) {
        NavigationItemWithDefaults(
            modifier = Modifier.testTag("btn_update_account_details"),
            text = stringResource(R.string.glam_account_update),
            leadingContent = {
                DescribedResourceIcon(Modifier.testTag("img_update_details"), R.drawable.ic_web_link)
            },
            trailingContent = {},
            onClick = onEvent,
        )
    }
}

/**
 * Returns the APCN, or a fallback text when it is null or blank.
 */
@Composable
fun resolveApcn(apcn: String?): String {
    // A blank APCN gets the fallback just like null, so a whitespace-only value is never shown.
    if (apcn.isNullOrBlank()) {
        return stringResource(R.string.glam_dash)
    }
    // isNullOrBlank smart-casts apcn to non-null here.
    return apcn
}

/**
 * Returns the value, or the same fallback text as [resolveApcn] when it is null or blank.
 */
@Composable
fun displayValue(value: String?): String {
    if (value.isNullOrBlank()) {
        return stringResource(R.string.glam_dash)
    }
    return value
}
