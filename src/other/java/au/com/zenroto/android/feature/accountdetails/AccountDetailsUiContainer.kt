/*
 * Holds the account details screen state and turns UI events into state changes. The state starts
 * as Loading with empty consumer details. Every event passed to onEventReceived goes to the logout
 * handler's analytics. A confirmed logout runs as a flow in the view-model scope and moves the
 * state through Loading, then either logged out or an error. A successful clipboard copy shows a
 * snackbar.
 */
package au.com.zenroto.android.feature.accountdetails

import android.app.Application
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class AccountDetailsUiContainer(
    val context: Application,
    val consumerDetailsManager: ConsumerDetailsManager,
    val logoutHandler: AccountLogoutHandler,
    val credentialsHelper: AccountCredentialsHelper,
    val errorResolver: ErrorToStateResolver,
    val viewModelScope: CoroutineScope
) : UiContainer<Any, AccountDetailsContract.State>(
    AccountDetailsContract.State(
        profileData = AccountDetailsContract.ProfileData(
            consumerDetails = ConsumerDetails(),
            apcnQrCode = null
        ),
        debugBlock = emptyList(),
        mustConfirmLogout = false,
        commonState = CommonState.Loading,
        hasLoggedOut = false
    )
), AccountDetailsContract {
    /**
     * Work launched here lives only as long as the injected viewModelScope.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override fun onEventReceived(it: Any) {
        logoutHandler.handleAnalytics(it)
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> {
                // Returning to None stops a shown loading, error or snackbar state from being
                // shown again.
                reduceState { it.copy(commonState = CommonState.None) }
            }
            is AccountDetailsContract.UiEvent.OnLogoutConfirmed -> {
                // The logout Completable becomes a flow. onStart sets Loading before logout
                // begins. catch maps any failure through errorResolver into an Error state and
                // logs it.
                logoutHandler.sessionManager
                    .logout(uiEvent.activity, false)
                    .toObservable<Any>()
                    .asFlow()
                    .onCompletion {
                        // A null cause means logout finished normally. On a failure or a
                        // cancellation the cause is non-null, so hasLoggedOut stays false, and
                        // catch sets the error state on failure.
                        if (it == null) {
                            reduceState { it.copy(commonState = CommonState.None, hasLoggedOut = true) }
                        }
                    }
                    .onStart {
                        reduceState { it.copy(commonState = CommonState.Loading) }
                    }
                    .catch { throwable ->
                        reduceState { it.copy(commonState = CommonState.Error(errorResolver.resolveThrowable(throwable))) }
                        Timber.e(throwable)
                    }
                    .launchIn(viewModelScope)
            }
            is AccountDetailsContract.UiEvent.OnCopyToClipboard -> {
                val copied = CopyUtil.copyTextToClipboard(
                    application = context,
                    text = uiEvent.text
                )
                // When the copy reports false, the state stays unchanged and no snackbar appears.
                if (copied) {
                    reduceState { it.copy(commonState = CommonState.Snackbar()) }
                }
            }
        }
    }
}
