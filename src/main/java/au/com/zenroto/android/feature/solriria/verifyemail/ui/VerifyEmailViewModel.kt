package au.com.zenroto.android.feature.solriria.verifyemail.ui

import androidx.lifecycle.SavedStateHandle
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer
import javax.inject.Inject

class VerifyEmailViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    /**
     * init reads these fields, so they must already be injected when it runs; otherwise the read
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var topAppBarUiContainer: TopAppBarUiContainer

    @Inject
    lateinit var verifyEmailUiContainer: VerifyEmailUiContainer

    init {
        // Hides the navigation button, and cancel asks for confirmation first.
        val topBarConfiguration = TopAppBarUiContract.BaseTopBarConfiguration(
            isNavigationVisible = false,
            isCancelDialogEnabled = true
        )
        topAppBarUiContainer.updateState {
            copy(
                baseTopBarInternalState = topBarConfiguration
            )
        }
        verifyEmailUiContainer.subscribeToUiEvents()
        topAppBarUiContainer.subscribeToUiEvents()

        val tokenParam = savedState.get<String>("token")
        // The token is stored in state before either branch runs. With no token, the send-email
        // flow starts; otherwise the link's token is verified.
        verifyEmailUiContainer.updateState { copy(tokenParameter = tokenParam) }
        if (tokenParam == null) {
            verifyEmailUiContainer.initVerifyEmail()
        } else {
            verifyEmailUiContainer.verifyEmailFromToken(tokenParam)
        }
    }
}
