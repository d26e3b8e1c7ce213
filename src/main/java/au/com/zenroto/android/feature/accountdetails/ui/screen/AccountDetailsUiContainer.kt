package au.com.zenroto.android.feature.accountdetails.ui.screen

import android.app.Application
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

/**
 * The screen starts in Loading with an empty ConsumerDetails until the first details emission
 * replaces it.
 */
@InjectConstructor
class AccountDetailsUiContainer(
    private val context: Application,
    private val consumerDetailsManager: ConsumerDetailsManager,
    private val logoutHandler: AccountLogoutHandler,
    internal val credentialsHelper: AccountCredentialsHelper,
    private val errorResolver: ErrorToStateResolver,
    private val viewModelScope: CoroutineScope
) : UiContainer<Any, AccountDetailsContract.State>(
    initialState = AccountDetailsContract.State(
        profileData = AccountDetailsContract.ProfileData(consumerDetails = ConsumerDetails(), null),
        emptyList(),
        false,
        commonState = CommonState.Loading,
        hasLoggedOut = false
    )
), AccountDetailsContract {

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Every UI event is passed to the logout handler for tracking after it has been handled.
     */
    override fun afterUiEvent(it: Any) {
        logoutHandler.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> reduceState { copy(commonState = CommonState.None) }
            is AccountDetailsContract.UiEvent.OnLogoutConfirmed -> logoutHandler.logoutManager.logout(uiEvent.activity, false)
                .toObservable<Any>()
                .asFlow()
                .onCompletion { cause ->
                    // Only a logout that finished without an error marks the state as logged out
                    if (cause == null) {
                        // This runs upstream of catch, so a failed logout reaches it with a
                        // non-null cause and never sets hasLoggedOut.
                        reduceState { copy(commonState = CommonState.None, hasLoggedOut = true) }
                    }
                }
                .onStart { updateState { oldState -> oldState.copy(commonState = CommonState.Loading, hasLoggedOut = false) } }
                .catch {
                    // Errors are mapped to a common state rather than rethrown, so a failed logout
                    // ends the flow without crashing the scope.
                    updateState { oldState -> oldState.copy(commonState = errorResolver.mapToState(it), hasLoggedOut = false) }
                    Timber.e(it)
                }
                .launchIn(viewModelScope)
            is AccountDetailsContract.UiEvent.OnCopyToClipboard -> CopyUtil.copyTextToClipboard(application = context, text = uiEvent.text).takeIf { it }?.run {
                // The copied action is recorded only when the clipboard copy reports success.
                updateState { oldState ->
                    oldState.copy(
                        hasCopiedAction = CopiedAction.COPIED_TO_CLIPBOARD
                    )
                }
            }
        }
    }

    /**
     * This flow is cold; nothing is stored or reduced until the caller collects it.
     */
    fun initScreenUiState(): Flow<ConsumerDetails> = consumerDetailsManager.getConsumerDetailsFlow()
        .onEach { consumerDetails ->
            credentialsHelper.userDetailsStore.updateFirstName(consumerDetails.firstName)
            // The first name is stored before the screen state is updated.
            updateState { oldState ->
                oldState.copy(
                    profileData = oldState.profileData.copy(consumerDetails = consumerDetails),
                    commonState = CommonState.None
                )
            }
        }
        .catch {
            updateState { oldState ->
                oldState.copy(commonState = errorResolver.mapToState(it))
            }
        }
}
