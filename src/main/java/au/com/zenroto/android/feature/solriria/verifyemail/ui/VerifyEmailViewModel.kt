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
        // Hides the navigation button; the bar offers cancel.
        val topBarConfiguration = TopAppBarUiContract.BaseTopBarConfiguration(
            isNavigationVisible = false,
            canCancel = true
        )
        topAppBarUiContainer.updateState {
            copyWith(topBarConfiguration)
        }
        verifyEmailUiContainer.subscribeToUiEvents()
        topAppBarUiContainer.subscribeToUiEvents()

        val tokenParam = savedState.get<String>("token")
        // Whether the screen came from the link is stored before either branch runs. With no token,
        // the send-email flow starts; otherwise the link's token is verified.
        verifyEmailUiContainer.updateState { copy(isFromDeepLink = tokenParam != null) }
        if (tokenParam == null) {
            verifyEmailUiContainer.initVerifyEmail()
        } else {
            verifyEmailUiContainer.verifyEmailFromToken(tokenParam)
        }
    }
}
