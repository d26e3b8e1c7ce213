/*
 * Keeps one account details state, seeded with empty ConsumerDetails and a Loading common state,
 * and changes it only through updateState. UI events reach handleUiEvent: a handled common state
 * resets to None, a confirmed logout runs the session manager's Rx logout as a Flow in
 * viewModelScope, and a successful clipboard copy raises a snackbar. initScreenUiState returns a
 * cold Flow, so details load only while a caller collects it. Errors from both pipelines become
 * state through AccountDetailsErrorMapper rather than being rethrown.
 */
package au.com.zenroto.android.feature.accountdetails.ui.screen

import accountdetails.state.AccountDetailsErrorMapper
import android.app.Application
import app.ui.actions.SwitchFunction
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.ui.AccountCredentialsHelper
import au.com.zenroto.android.feature.accountdetails.ui.AccountLogoutHandler
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class AccountDetailsUiContainer(
    private val context: Application,
    private val consumerDetailsManager: ConsumerDetailsManager,
    private val logoutHandler: AccountLogoutHandler,
    internal val credentialsHelper: AccountCredentialsHelper,
    internal val errorResolver: ErrorToStateResolver,
    private val viewModelScope: CoroutineScope
) : UiContainer<AccountDetailsContract.UiEvent, AccountDetailsContract.State>(
    initialState = AccountDetailsContract.State(
        profileData = AccountDetailsContract.ProfileData(consumerDetails = ConsumerDetails(), null),
        emptyList(),
        false,
        commonState = CommonState.Loading,
        hasLoggedOut = false
    )
), AccountDetailsContract {

    /**
     * launchIn in the logout branch uses this same injected scope.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Each event object is forwarded to logoutHandler.trackUiEvent without filtering, because the
     * parameter type is Any.
     */
    override fun afterUiEvent(it: Any) {
        logoutHandler.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        // The when has no else branch, so events other than the three listed change nothing.
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> updateState { copy(commonState = CommonState.None) }
            is AccountDetailsContract.UiEvent.OnLogoutConfirmed -> logoutHandler.sessionManager.logout(uiEvent.activity, false)
                .toObservable<Any>()
                .asFlow()
                .onCompletion { cause ->
                    // Only a logout that finished without an error marks the state as logged out
                    if (cause == null) {
                        updateState { copy(commonState = CommonState.None, hasLoggedOut = true) }
                    }
                }
                .onStart { updateState { copy(commonState = CommonState.Loading, hasLoggedOut = false) } }
                .catch {
                    // catch sits below onCompletion, so onCompletion receives the error as its
                    // cause and skips the logged-out update. The mapper is then given argument 1
                    // and writes the error state, and the error is logged.
                    updateState(AccountDetailsErrorMapper(this@AccountDetailsUiContainer, it, 1))
                    Timber.e(it)
                }
                .launchIn(viewModelScope)
            is AccountDetailsContract.UiEvent.OnCopyToClipboard -> CopyUtil.copyTextToClipboard(context, uiEvent.text).takeIf { it }?.run {
                // The copy snackbar is shown only when the clipboard copy reports success.
                updateState { copy(commonState = CommonState.Snackbar(R.string.copied_to_clipboard, false)) }
            }
        }
    }

    /**
     * The manager is queried only when the returned Flow is collected, and every emission rewrites
     * the profile state.
     */
    fun initScreenUiState(): Flow<ConsumerDetails> = consumerDetailsManager.getConsumerDetailsFlow()
        .onEach { consumerDetails ->
            credentialsHelper.credentialStore.setDisplayName(consumerDetails.firstName)
            // The display name is stored before the state update. The result is cast to State, and
            // any exception thrown here is handled by the catch below.
            updateState { SwitchFunction(17, consumerDetails, this@AccountDetailsUiContainer).invoke(this) as AccountDetailsContract.State }
        }
        .catch {
            // catch completes the flow after mapping the error with argument 0, so no later
            // details arrive until the flow is collected again.
            updateState(AccountDetailsErrorMapper(this@AccountDetailsUiContainer, it, 0))
        }
}
