/*
 * Runs a password reset that starts from a link. openResetFlow opens PasswordResetFlow and asks
 * the view model to validate the token. The token observer stores the returned token and email on
 * that flow and advances it. onSubmitPassword later reads the email back to send the reset
 * request. Validation, reset and auto-login results arrive as observed LiveData, and failures are
 * routed by exception type through handleError. Each observer casts obtainCurrentFlow to
 * PasswordResetFlow, so the flow must be opened first.
 */
package au.com.zenroto.android.feature.passwordmanagement

import android.content.Intent
import android.view.View

import androidx.activity.viewModels

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity
import au.com.zenroto.android.feature.onereg.registration.model.PasswordManagementTokenResponse
import au.com.zenroto.android.feature.passwordmanagement.flow.PasswordResetActivityModule
import au.com.zenroto.android.feature.passwordmanagement.flow.PasswordResetFlow
import au.com.zenroto.android.feature.passwordmanagement.flow.PasswordResetFlowManager

import com.airbnb.deeplinkdispatch.DeepLink

import java.lang.annotation.Documented

import javax.inject.Inject

import toothpick.Scope

/**
 * DeepLinkDispatch routes URLs matching this pattern to the activity; host, token and iedm are
 * path and query placeholders.
 */
@DeepLink("https://{host}/passwordrecovery/reset/{token}?iedm={iedm}")
class PasswordResetActivity : RegistrationActivity(), ScopeModuleBindingProvider, View.OnFocusChangeListener {

    override val analyticsTrackRes: Int = R.string.analytics_password_reset

    @Inject override lateinit var dispatchManager: FragmentDispatchManager
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Created through the activity's ViewModelProvider, so the instance and its LiveData outlive
     * configuration changes.
     */
    private val viewModel: PasswordManagementViewModel by viewModels()

    override fun initViewModels() {
        // loading events
        viewModel.loadingEvents.observeEvent {
            // True shows the spinner and false hides it.
            if (it) showLoading() else hideLoading()
        }

        // validate password reset link
        viewModel.passwordToken.observeNonNull { response ->
            if (response is PasswordResetResponse.Success<*>) {
                // The cast is to a non-null type, so a success whose body is missing throws here
                // instead of reaching the email check.
                val passwordManagementTokenResponse =
                    response.response?.body() as PasswordManagementTokenResponse
                // The token counts as valid only if the response carries a non-empty email;
                // otherwise the error path below is taken.
                if (!passwordManagementTokenResponse.email.isNullOrEmpty()) {
                    (dispatchManager.obtainCurrentFlow() as PasswordResetFlow).apply {
                        // Both values are kept on the flow because onSubmitPassword reads the
                        // email back from it and passes the token on to the view model.
                        token = passwordManagementTokenResponse.token
                        passwordManagementTokenResponse.email?.let { setEmail(it, 0) }
                    }
                    hideLoading()

                    // Check Is User Logged In
                    if (credentialStore.tokenStore.isLoggedIn()) {
                        // Both branches track the same state and call next(); a logged-in user
                        // must first confirm through this dialog.
                        val buttonTitle = getString(R.string.reset_password_logout_and_continue)
                        showAlertDialog(
                            buttonTitle = buttonTitle,
                            block = {
                                hideLoading()
                                getAnalyticsManager().trackState(analyticsTrackRes, R.string.analytics_reset_password)
                                dispatchManager.next()
                            }
                        )
                    } else {
                        getAnalyticsManager().trackState(analyticsTrackRes, R.string.analytics_reset_password)
                        dispatchManager.next()
                    }
                } else {
                    // A successful response without an email is shown through the generic handler,
                    // since no branch of handleError matches IllegalArgumentException.
                    handleError(IllegalArgumentException())
                }
            } else if (response is PasswordResetResponse.Error) {
                handleError(response.throwable)
            }
        }

        // reset password
        viewModel.resetPassword.observeNonNull { response ->
            if (response is PasswordResetResponse.Success<*>) {
                // Open next screen
                if (!response.isSuccess) {
                    finish()
                    startActivity(Intent(this, PasswordResetSuccessConfirmationActivity::class.java))
                }
            } else if (response is PasswordResetResponse.Error) {
                // The spinner is hidden before each error display so it does not stay over the
                // dialog.
                hideLoading()
                handleError(response.throwable)
            } else if (response is PasswordResetResponse.NonSecurePassword) {
                // A rejected password keeps the user on the current screen and shows the message
                // inside the flow instead of a dialog.
                hideLoading()
                (dispatchManager.obtainCurrentFlow() as PasswordResetFlow)
                    .displayPasswordChangeError(getString(R.string.reset_password_password_exists_error))
            }
        }

        // Only Success and Error are handled; any other state emitted here is ignored.
        viewModel.autoLogin.events.observeEvent {
            when (it) {
                is StateLiveData.State.Success -> goToHomeScreen()
                is StateLiveData.State.Error -> handleError(it.error)
            }
        }
    }

    /**
     * Matches the exception type in order, and anything unmatched falls back to the parent's
     * handling.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is ResetPasswordLinkExpiredException -> {
                // Confirming goes home and then opens the forgot-password page in the in-app
                // browser, so the user can request a new link.
                showTrackedAlert(
                    message = getString(R.string.reset_password_link_expired),
                    trackingTitle = getString(R.string.analytics_reset_password_expired_link),
                    buttonTitle = getString(R.string.reset_password_link_expired_action),
                    block = {
                        goToHomeScreen()
                        webBrowserLauncher.WebBrowserConfig().apply {
                            endpointName = getString(R.string.authentication_forgot_password_link)
                            track = R.string.analytics_authentication_forget_password

                            // Don't dynamically change the title
                            title = ""
                            allowTitleChanged = false
                        }.launch(this)
                    }
                )
            }
            is HttpCodeException -> {
                // HTTP status failures go to the shared error consumer, not to a screen-specific
                // dialog.
                getErrorConsumer().accept(error)
            }
            is ResetPasswordLTokenValidationException -> {
                // Offers two exits: one finishes this activity and opens an email client, the
                // other goes home.
                CustomDialogBuilder(this).apply {
                    setTitleRes(R.string.reset_password_logout_generic_error_title)
                    setMessageRes(R.string.reset_password_logout_generic_error_message)

                    // Email support
                    positiveButtonRes(R.string.reset_password_logout_generic_error_negative_button) {
                        finish()
                        getEmailClientLauncher().launchEmailClient()
                    }

                    // Dismiss
                    setNegativeButtonRes(R.string.dismiss) {
                        goToHomeScreen()
                    }

                    show()
                }
            }
            is CSSOSessionManager.ShouldFinishUpException -> {
                // This exception ends the reset quietly by returning home, with no message.
                goToHomeScreen()
            }
            else -> super.handleError(error)
        }
    }

    /**
     * Parent modules are installed first, then this activity's module, into the same scope.
     */
    override fun installScopeModule(scope: Scope) {
        super.installScopeModule(scope)
        scope.installModules(
            PasswordResetActivityModule(this)
        )
    }

    override fun onSubmitPassword(token: String, password: String) {
        val flow = dispatchManager.obtainCurrentFlow() as PasswordResetFlow
        // The email comes from the validated link, so this works only after the token observer has
        // stored it on the flow.
        val email = flow.getEmail()
        viewModel.resetPassword(token, password, email)
    }

    override fun showCancelDialog() {
        // Kept in currentDialog so the parent class can refer to the open dialog.
        currentDialog = CustomDialogBuilder(this).apply {
            setTitleRes(R.string.reset_password_cancel_title)
            setMessageRes(R.string.reset_password_cancel_message)
            positiveButtonRes(R.string.registration_cancel_button_confirm) {
                goToHomeScreen()
            }
            setNegativeButtonRes(R.string.registration_cancel_button_cancel, null)
        }.show()
    }

    /**
     * The flow is opened before validation starts, so the token observer finds a
     * PasswordResetFlow. With no token, nothing is validated.
     */
    override fun openResetFlow() {
        dispatchManager.openFlow(PasswordResetFlow::class.java)
        registrationActivityNavigationModel.token?.let {
            viewModel.validateLink(it)
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() so it replaces the default exit animation.
        overridePendingTransition(R.anim.from_left, R.anim.from_right)
    }

    /**
     * Runtime-retained Toothpick scope marker that identifies the reset flow's scope.
     */
    @javax.inject.Scope
    @Documented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PasswordResetFlowScopeAnnotation

    /**
     * Unchecked cast; the caller receives the annotation class under its requested type parameter.
     */
    override fun <T : Annotation?> getScopeAnnotation(): Class<T> =
        PasswordResetFlowScopeAnnotation::class.java as Class<T>

    override fun <T : FlowManager?> getFlowManger(): Class<T> =
        PasswordResetFlowManager::class.java as Class<T>
}
