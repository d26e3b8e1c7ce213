/*
 * Opens the screen for an email verification link and draws VerifyEmailScreen from the view
 * model's two UI containers. The UI events of both containers are merged into one collector, which
 * turns each event into a navigation action or closes the activity. The collector is cancelled
 * when the activity drops below STARTED and starts again when it returns to that state. Success
 * forwards the launching intent's request code to the SolriRia screen.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailScreen
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract.VerifyEmailUiEvent
import com.airbnb.deeplinkdispatch.DeepLink
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The token placeholder matches the "token" key that the view model reads from its saved state.
 */
@DeepLink("https://{host}/solriria/signup/verify?token={token}&caller={caller}&iedm={iedm}")
class VerifyEmailActivity : BaseActivity() {

    /**
     * viewModels() scopes the model to this activity, so the containers survive configuration
     * changes.
     */
    private val viewModel: VerifyEmailViewModel by viewModels()

    companion object {
        // Used when the launching intent has no "request_code" extra.
        const val defaultRequestCode = 0
    }

    // ---- BaseActivity ----------------------------------------------------

    override val analyticsTrackRes = R.string.an_activity_verify_email

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContent {
            AppTheme {
                VerifyEmailScreen(
                    container = viewModel.verifyEmailUiContainer,
                    topAppBarContainer = viewModel.topAppBarUiContainer,
                )
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle keeps this collector from running while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                merge(
                    viewModel.verifyEmailUiContainer.uiEvents,
                    viewModel.topAppBarUiContainer.uiEvents,
                ).collect { event ->
                    when (event) {
                        is TopAppBarUiContract.UiEvent.CancelClicked,
                        VerifyEmailUiEvent.FinishActivityOnError,
                        -> finish()

                        is VerifyEmailUiEvent.ContinueToLogIn -> {
                            // Passes this screen's analytics string to the login navigation, then
                            // finish removes this screen from the back stack.
                            navigationHelper.gotoLogin(getString(R.string.an_activity_verify_email))
                            finish()
                        }

                        is VerifyEmailUiEvent.OnVerifyEmailSuccess -> {
                            // For example, an intent without the extra gives 0, and that value is
                            // passed on to goToSolriRia.
                            val requestCode =
                                intent.getIntExtra("request_code", defaultRequestCode)
                            navigationHelper
                                .goToSolriRia(this@VerifyEmailActivity, "Signup", requestCode)
                            finish()
                        }

                        is VerifyEmailUiEvent.OnSignUpClicked -> {
                            // Unlike login and success, the sign-up and email-client events leave
                            // this activity open underneath.
                            navigationHelper
                                .gotoSignUp(getString(R.string.an_activity_verify_email))
                        }

                        is VerifyEmailUiEvent.OpenEmailClientClicked -> {
                            navigationHelper.launchEmailClient()
                        }
                    }
                }
            }
        }
    }
}
