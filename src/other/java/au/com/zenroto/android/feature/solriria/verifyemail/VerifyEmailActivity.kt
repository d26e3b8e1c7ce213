/*
 * Hosts the email verification screen that a signup verification deep link opens. The Compose
 * screen is drawn from two UI containers held by the view model. While the activity is started,
 * the activity collects the event flows of both containers, merged into one stream. Each event
 * leads to a navigation step, opens an external email client, or closes the activity. Events that
 * match no branch are ignored.
 */
package au.com.zenroto.android.feature.solriria.verifyemail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.navigation.openLogIn
import au.com.zenroto.android.feature.base.activity.navigation.openSignUpPage
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContract
import au.com.zenroto.android.feature.solriria.verifyemail.screen.verifyEmailScreen
import com.airbnb.deeplinkdispatch.DeepLink
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * DeepLinkDispatch matches this pattern for any host and puts the token, caller and iedm query
 * values into the extras of the launching intent.
 */
@DeepLink("https://{host}/solriria/signup/verify?token={token}&caller={caller}&iedm={iedm}")
class VerifyEmailActivity : BaseActivity() {

    /**
     * The view model is created lazily and kept across configuration changes, so both containers
     * outlive a rotation.
     */
    val viewModel by viewModels<VerifyEmailViewModel>()

    override fun getAnalyticsTrackRes(): Int = R.string.analytics_email_verification

    override fun doOnCreate(bundle: Bundle?) {
        setContent {
            Material3Theme {
                verifyEmailScreen(
                    verifyEmailUiContainer = viewModel.verifyEmailUiContainer,
                    topAppBarUiContainer = viewModel.topAppBarUiContainer,
                )
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is STARTED. It is cancelled on stop and
            // starts again on the next start, so no navigation fires while the activity is in the
            // background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                merge(viewModel.verifyEmailUiContainer.uiEvents, viewModel.topAppBarUiContainer.uiEvents).collect {
                    when {
                        it is VerifyEmailUiContract.VerifyEmailUiEvent.OnSignUpClicked -> {
                            navigationHelper().openSignUpPage(
                                fromPage = getString(R.string.analytics_email_verification)
                            )
                        }
                        it is VerifyEmailUiContract.VerifyEmailUiEvent.OpenEmailClientClicked -> {
                            navigationHelper().launchEmailClient()
                        }
                        it is TopAppBarUiContract.UiEvent.CancelRegistrationConfirmed -> {
                            finish()
                        }
                        it is VerifyEmailUiContract.VerifyEmailUiEvent.ContinueToLogIn -> {
                            navigationHelper().openLogIn(
                                fromPage = getString(R.string.analytics_email_verification)
                            )
                            // Finishing after opening login removes this screen from the back
                            // stack. The sign-up and email client events leave it open.
                            finish()
                        }
                        it is VerifyEmailUiContract.VerifyEmailUiEvent.OnVerifyEmailSuccess -> {
                            // Falls back to 0 when the launching intent has no request_code extra.
                            val requestCode = intent.getIntExtra("request_code", 0)
                            navigationHelper().goToSolriRia(
                                context = this@VerifyEmailActivity,
                                fromPage = "Signup",
                                requestCode = requestCode,
                            )
                            finish()
                        }
                        // This branch matches by equality, while the other branches match by type.
                        it == VerifyEmailUiContract.VerifyEmailUiEvent.FinishActivityOnError -> finish()
                    }
                }
            }
        }
    }
}
