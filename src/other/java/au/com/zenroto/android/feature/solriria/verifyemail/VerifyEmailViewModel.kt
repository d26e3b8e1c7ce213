/*
 * Sets up the verify-email screen's state from its navigation arguments when the view model is
 * created. Both containers start listening for UI events first. The optional "token" argument then
 * sets whether the screen came from a deep link and picks one of two handlers.
 */
package au.com.zenroto.android.feature.solriria.verifyemail

import androidx.lifecycle.SavedStateHandle
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContainer
import javax.inject.Inject

class VerifyEmailViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    @Inject
    lateinit var topAppBarUiContainer: TopAppBarUiContainer

    @Inject
    lateinit var verifyEmailUiContainer: VerifyEmailUiContainer

    /**
     * The subscriptions come first, so both containers are listening before either token handler
     * runs.
     */
    init {
        verifyEmailUiContainer.subscribeToUiEvents()
        topAppBarUiContainer.subscribeToUiEvents()
        val token = savedState.get<String>("token")
        // isFromDeepLink is true exactly when a token argument is present, and it is set before
        // either handler runs.
        verifyEmailUiContainer.reduceState {
            copy(isFromDeepLink = token != null)
        }
        if (token == null) {
            verifyEmailUiContainer.handleMissingToken()
        } else {
            verifyEmailUiContainer.handleToken(token)
        }
    }
}
