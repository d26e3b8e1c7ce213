/*
 * Runs the sign-in and sign-up flow that starts from an email address: the user enters or picks an
 * email, a status check decides whether to ask for a password, report a sent verification email,
 * or hand a known user on to registration. RegistrationStatusViewModel.userStatus carries every
 * email-check result, and one observer in onInitialize maps it to a screen state.
 * updateScreenState and the two transition methods then redraw the header, content card, footer
 * and menu for that state. Google credential APIs, when Play services are present, supply email
 * hints or saved passwords and are offered the password after a login succeeds. analyticsTrackRes
 * holds the current page resource, so each page view reports the page before it as its referral.
 */
package au.com.zenroto.android.feature.onereg.authentication

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.base.view.LeprechaunView
import au.com.zenroto.android.feature.onereg.HensonNavigator
import au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager
import au.com.zenroto.android.feature.onereg.authentication.view.AuthenticationTransitionView
import au.com.zenroto.android.feature.onereg.databinding.ActivityAuthenticationBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationEmailCaptureBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationEmailResendBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationLoginBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationSignUpBinding
import au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager
import co.datadome.sdk.DataDomeSDK
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import javax.inject.Inject
import kotlin.jvm.JvmField
import timber.log.Timber
import y3.CredentialRequestListener
import y3.ScrollChangedListener

/**
 * This activity shows a login prompt to user.
 * from there chooses either forget password option or register for zenroto account
 */
class AuthenticationActivity : KBaseActivity(), UIErrorHandlerProvider {

    /**
     * Bound once in onInitialize; the four below point into the content card and footer bindings,
     * so they are only valid after that inflate.
     */
    private lateinit var binding: ActivityAuthenticationBinding
    private lateinit var emailCaptureBinding: ViewAuthenticationEmailCaptureBinding
    private lateinit var loginBinding: ViewAuthenticationLoginBinding
    private lateinit var signUpBinding: ViewAuthenticationSignUpBinding
    private lateinit var resentBinding: ViewAuthenticationEmailResendBinding

    // Encapsulate all the registration APIs
    @Inject
    lateinit var registrationManager: RegistrationManager

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var pendingDeeplinkManager: IPendingDeeplinkManager

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var inputManager: InputMethodManager

    @Inject
    lateinit var playServicesUtil: IPlayServicesUtil

    @Inject
    lateinit var cssoSessionManager: CSSOSessionManager

    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher


    /**
     * Stays null when Play services are missing, so every later credential call is made through ?.
     * and is skipped.
     */
    private var credentialsClient: CredentialsClient? = null
    /**
     * The credential last returned by a picker; its names go to registration for a known user, and
     * it is deleted after an invalid-password login.
     */
    private var credential: Credential? = null

    private val registrationStatusViewModel by viewModels<RegistrationStatusViewModel>()
    /**
     * -1 until trackPageState or the email-check observer sets a string resource; it is read as
     * the previous page when the next page is tracked.
     */
    private var analyticsTrackRes = -1

    @JvmField
    var navigationModel = AuthenticationActivityNavigationModel()

    /**
     * The state numbers are passed unchanged to contentCard.showState and used as keys into the
     * header text lookups, so their values must match those views.
     */
    companion object {
        // screen states shown by the header, content card and footer
        private const val STATE_EMAIL_CAPTURE = 1
        private const val STATE_LOGIN = 2
        private const val STATE_EMAIL_NOTIFICATION = 3
        private const val STATE_LOADING = 4
        private const val STATE_USER_KNOWN = 5
    }

    /**
     * Window features must be requested before any content is set, so this runs ahead of
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        emailCaptureBinding = binding.contentCard.binding.emailCaptureView
        loginBinding = binding.contentCard.binding.loginView
        signUpBinding = binding.contentCard.binding.signUpView
        resentBinding = binding.footerView.binding.resendView

        setContentView(binding.root)

        hideAppBar()
        setSupportActionBar(binding.customToolbar)
        window?.statusBarColor = ContextCompat.getColor(this, R.color.AP_Color_Background)

        supportActionBar?.title = ""

        // The userStatus observer is the only place that acts on an email-check result;
        // submitEmail feeds it, while the resend button reads its own result directly.
        registrationStatusViewModel.apply {
            observeEvent(loadingEvents) {
                if (it) transitionToLogin()
            }
            // An email-check error for REQ_VERIFY_EMAIL returns the user to the email screen and
            // closes the keyboard.
            observeErrorEvent(userStatus, APConstants.ZenroToAPIType.REQ_VERIFY_EMAIL, false) {
                transitionToScreen(STATE_EMAIL_CAPTURE)
                hideKeyboard()
            }
            observeNonNull(userStatus) {
                // depending on the response from email check, transition to next screen

                val nextStateAfterChecking = if (it.userRegistered) {
                    // Clears any earlier password and its error so a return to the login screen
                    // starts empty.
                    loginBinding.loginPasswordTextInputLayout.error = null
                    loginBinding.loginPasswordEditText.setText(null)
                    trackPageState(STATE_LOGIN)
                    STATE_LOGIN
                } else if (it.emailSent) {
                    trackPageState(STATE_EMAIL_NOTIFICATION)
                    pendingDeeplinkManager.setPendingDeeplink(navigationModel.nextDestinationDeeplink)
                    STATE_EMAIL_NOTIFICATION
                } else if (it.userKnown) {
                    STATE_USER_KNOWN
                } else {
                    // None of the flags set: the page is tracked again as email capture and the
                    // resend-failure alert is shown.
                    analyticsTrackRes = if (navigationModel.isSignUp) R.string.analytics_authentication_mypost_registration_email else R.string.analytics_authentication_mypost_login_email
                    showResendResult(false)
                    STATE_EMAIL_CAPTURE
                }

                // A known user skips this screen: the card and root share transition names with
                // the registration screen, which gets the token and, if a credential was picked,
                // its given and family names; this activity then finishes.
                if (nextStateAfterChecking == STATE_USER_KNOWN) {
                    val token = it.token
                    Timber.d("User is known")

                    val string = getString(R.string.registration_transition_name_content)
                    val contentCard = binding.contentCard
                    val stringBg = getString(R.string.registration_transition_name_root)
                    val viewBg = binding.root
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this@AuthenticationActivity,
                        Pair<View, String>(contentCard, string),
                        Pair<View, String>(viewBg, stringBg)
                    )
                    val intent = HensonNavigator.gotoRegistrationActivity(this@AuthenticationActivity)
                        .token(token)
                        .knownUser(true)
                        .firstName(credential?.givenName)
                        .lastName(credential?.familyName)
                        .build()
                    startActivity(intent, options.toBundle())
                    finish()
                } else {
                    transitionToScreen(nextStateAfterChecking)
                }

            }
        }

        // Fixed one-time setup follows the observers: scroll listener, email prefill, and click
        // handlers.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this, 0))
        prefillEmail()

        emailCaptureBinding.verifyEmailBtn.clicks().subscribe { submitEmail() }
        SpannableStringUtil.Builder().apply {
            context = this@AuthenticationActivity
            setText(getString(R.string.matched_article_info_text))
            // Tapping the highlighted phrase opens the configured learn-more endpoint in the
            // in-app browser after swapping one source marker in its URL for another; with no
            // endpoint URL nothing opens.
            clickActions[getString(R.string.matched_article_info_text_highlighted)] = learnMore@{
                val config = appConfigManager.config
                val endpoint = config?.getEndpoint("Article unmatched learn more")
                val url = endpoint?.url ?: return@learnMore
                val formattedUrl = url.replace(getString(R.string.analytics_safe_drop_unavailable_src), getString(R.string.analytics_matched_article_src))
                trackAction(R.string.analytics_button, R.string.analytics_matched_article_button)
                webBrowserLauncher.WebBrowserConfig().apply {
                    baseUrl = formattedUrl
                    track = R.string.analytics_matched_article_src
                    title = ""
                    isExternal = false
                }.launch(this@AuthenticationActivity)
            }
            addColorSpan(R.color.AP_Color_Red)
            addTypefaceSpan(R.font.ap_sans_text_bold)
        }.build().also { formatted ->
            emailCaptureBinding.emailUnmatchedArticleTxt.setText(formatted, TextView.BufferType.SPANNABLE)
        }
        // With touch exploration on, the whole text view gets a click listener doing the same
        // launch; otherwise LinkMovementMethod lets taps reach the span's click action.
        if (accessibilityManager.isTouchExplorationEnabled) {
            emailCaptureBinding.emailUnmatchedArticleTxt.setOnClickListener {
                val config = appConfigManager.config
                val endpoint = config?.getEndpoint("Article unmatched learn more") ?: return@setOnClickListener
                val url = endpoint.url ?: return@setOnClickListener
                val formattedUrl = url.replace(getString(R.string.analytics_safe_drop_unavailable_src), getString(R.string.analytics_matched_article_src))
                trackAction(R.string.analytics_button, R.string.analytics_matched_article_button)
                webBrowserLauncher.WebBrowserConfig().apply {
                    baseUrl = formattedUrl
                    track = R.string.analytics_matched_article_src
                    title = ""
                    isExternal = false
                }.launch(this@AuthenticationActivity)
            }
        } else {
            emailCaptureBinding.emailUnmatchedArticleTxt.movementMethod = LinkMovementMethod.getInstance()
        }

        // Returning false leaves the touch unconsumed, so the click subscription below still fires
        // after the keyboard is hidden.
        loginBinding.loginBtn.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

        loginBinding.loginBtn.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_log_in)
            // The email comes from the email capture field, which stays filled while the login
            // view is shown.
            login(emailCaptureBinding.emailEditText.text.toString(), loginBinding.loginPasswordEditText.text.toString())
        }

        loginBinding.forgetPasswordBtn.clicks().subscribe {
            trackAction(R.string.analytics_link, R.string.analytics_authentication_forget_password)
            openForgotPasswordPage()
        }

        // Focus in the content card switches the window to resize for the keyboard and shows it;
        // losing focus stops resizing and hides it.
        binding.contentCard.focusChanges.subscribe { (view, hasFocus) ->
            if (hasFocus) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                inputManager.showSoftInput(view, 0)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                hideKeyboard(view)
            }
        }

        signUpBinding.openEmailBtn.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_authentication_open_email)
            // The button is only visible when onResume found an email app, because
            // createEmailChooserIntent returns null otherwise.
            startActivity(createEmailChooserIntent())
        }

        resentBinding.resendEmailBtn.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_authentication_resend_email)

            // Resending repeats the email check without a credential or claims; its result goes
            // straight to showResendResult rather than through userStatus.
            registrationManager.checkEmailStatus(emailCaptureBinding.emailEditText.text.toString(), null, null)
                .compose(defaultOptions())
                .autoDisposable(this)
                .subscribe(
                    { showResendResult(it.emailSent) },
                    {
                        // The API type is set before accept so the error consumer handles the
                        // error as an email verification failure.
                        genericErrorConsumer.apiType = APConstants.ZenroToAPIType.REQ_VERIFY_EMAIL
                        genericErrorConsumer.accept(it)
                    }
                )
        }

        startCredentialRequest()

        // For a re-login with a stored token, the existing session is logged out first.
        if (navigationModel.reLogin && credentialStore.tokenStore.isSet())
            cssoSessionManager.logout()
                .compose(defaultOptions(true))
                .autoDisposable(this)
                .a()


    }

    /**
     * Without Play services nothing is requested. Sign-up shows the Google hint picker (result
     * code 4); otherwise saved password credentials are requested and the result goes to
     * CredentialRequestListener.
     */
    private fun startCredentialRequest() {
        val playServicesAvailable: Boolean = playServicesUtil.playServicesAvailable(this, false)
        if (!playServicesAvailable) return
        // forceEnableSaveDialog applies to this client, which later offers to save the password
        // after a successful login.
        val options = CredentialsOptions.Builder().forceEnableSaveDialog().build()
        credentialsClient = Credentials.getClient(this, options)

        if (navigationModel.isSignUp) {
            val hintPickerConfig = CredentialPickerConfig.Builder()
                .setShowCancelButton(true)
                .build()
            val hintRequest = HintRequest.Builder()
                .setHintPickerConfig(hintPickerConfig)
                .setEmailAddressIdentifierSupported(true)
                .setAccountTypes(IdentityProviders.GOOGLE)
                .setIdTokenRequested(true)
                .build()
            val intent = credentialsClient?.getHintPickerIntent(hintRequest)
            // Failures launching the picker are only logged; the user can still type an email.
            try {
                intent?.let { startIntentSenderForResult(it.intentSender, 4, null, 0, 0, 0) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            val credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build()

            credentialsClient?.request(credentialRequest)
                ?.addOnCompleteListener(CredentialRequestListener(this, 0))
        }
    }

    /**
     * A blank password only shows an error and sends nothing. Otherwise the card shows the loading
     * state while CSSOSessionManager logs in.
     */
    private fun login(email: String, password: String) {
        loginBinding.run {
            if (password.isBlank()) loginPasswordTextInputLayout.error = getString(R.string.authentication_error_password)
            else {
                loginPasswordTextInputLayout.error = null
                transitionToLogin()
                // onErrorComplete turns ShouldFinishUpException into a normal completion, so that
                // case continues to the save-and-navigate path; the keyboard is hidden when the
                // call ends either way.
                cssoSessionManager.login(email, password)
                    .onErrorComplete { it is CSSOSessionManager.ShouldFinishUpException }
                    .compose(defaultOptions(false))
                    .doFinally { hideKeyboard() }
                    .autoDisposable(this@AuthenticationActivity)
                    .c(
                        {
                            // Wrong credentials show a dialog offering dismiss or the
                            // forgot-password page instead of the generic error handling.
                            if (it is CSSOSessionManager.InvalidCredentialsException) {
                                val view = layoutInflater.inflate(
                                    R.layout.view_dialog_incorrect_password,
                                    binding.constraintLayout,
                                    false
                                )

                                val dialog = CustomDialogBuilder(this@AuthenticationActivity).apply { builder.setView(view) }
                                    .show()

                                view.findViewById<View>(R.id.dismissBtn).clicks()
                                    .subscribe { dialog.dismiss() }
                                view.findViewById<View>(R.id.forgetPasswordBtn)
                                    .clicks()
                                    .subscribe {
                                        openForgotPasswordPage()
                                        dialog.dismiss()
                                    }
                                // If the failed login used a saved credential, its id is kept in
                                // the email field, the credential is deleted from the store, and
                                // the field is cleared so it is not reused.
                                credential?.let { credential ->
                                    emailCaptureBinding.emailEditText.setText(credential.id)
                                    credentialsClient?.delete(credential)
                                        ?.addOnCompleteListener {
                                            Timber.v("delete credential: ${it.isSuccessful}")
                                        }
                                    this@AuthenticationActivity.credential = null
                                }
                            } else {
                                genericErrorConsumer.apiType = APConstants.ZenroToAPIType.REQ_LOGIN
                                genericErrorConsumer.accept(it)
                            }
                            // Every failure path returns the card to the password screen from the
                            // loading state.
                            transitionToScreen(STATE_LOGIN)
                        },
                        {
                            // offer to store the login in Smart Lock, then continue
                            val credentialToSave = Credential.Builder(email).setPassword(password).build()
                            // If saving needs user confirmation, the resolution is started with
                            // code 1 and navigation waits for onActivityResult; any other outcome,
                            // or a null client via the elvis, navigates at once.
                            credentialsClient?.save(credentialToSave)
                                ?.addOnCompleteListener { task ->
                                    val exception = task.exception
                                    if (!task.isSuccessful && exception is ResolvableApiException) {
                                        exception.startResolutionForResult(this@AuthenticationActivity, 1)
                                    } else {
                                        navigateAfterCredentialSave()
                                    }
                                } ?: navigateAfterCredentialSave()
                        }
                    )
            }
        }
    }

    /**
     * A non-empty email is stored for the password reset page before the in-app browser opens the
     * forgot-password endpoint.
     */
    private fun openForgotPasswordPage() {
        val email = emailCaptureBinding.emailEditText.text.toString()
        if (email.isNotEmpty()) credentialStore.usernamePasswordResetStore.set(email)
        webBrowserLauncher.WebBrowserConfig().apply {
            endpointName = getString(R.string.authentication_forgot_password_link)
            track = R.string.analytics_authentication_forget_password
            title = ""
            isExternal = false
        }.launch(this)
    }

    /**
     * Lists apps that handle mailto and uses each one's launch intent, so the chooser opens the
     * mail app itself rather than a compose screen. Packages with no launch intent are dropped; if
     * none remain the result is null.
     */
    private fun createEmailChooserIntent(): Intent? {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val resolveInfo = packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY)

        val targetedShareIntents = resolveInfo.mapNotNull { packageManager.getLaunchIntentForPackage(it.activityInfo.packageName) }

        return if (targetedShareIntents.isEmpty()) null
        else {
            // The chooser wraps an empty Intent, so only the EXTRA_INITIAL_INTENTS entries are
            // offered.
            val chooserIntent = Intent.createChooser(Intent(), "Open email using")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            chooserIntent
        }
    }

    /**
     * Resets to the email screen, tracks it, and fills the email from the navigation model with
     * the cursor at the end; a null email gives length 0.
     */
    private fun prefillEmail() {
        updateScreenState(STATE_EMAIL_CAPTURE)
        trackPageState(STATE_EMAIL_CAPTURE)
        emailCaptureBinding.run {
            emailEditText.setText(navigationModel.email)
            emailEditText.setSelection(emailEditText.text?.length ?: 0)
        }
    }

    /**
     * false is shown as the too-many-attempts alert, both for a resend and when the email check
     * sets no flag.
     */
    private fun showResendResult(success: Boolean) {
        if (success) {
            trackState(R.string.analytics_alert, R.string.analytics_authentication_resend_email, R.string.analytics_success)
            showSuccessLeprechaun(R.string.authentication_email_resend_success)
        } else {
            trackState(R.string.analytics_alert, R.string.analytics_authentication_resend_email, R.string.analytics_authentication_too_many_attempts)
            showLeprechaun(LeprechaunView.AlertType.Alert, getString(R.string.authentication_exceed_email_limit))
        }
    }

    /**
     * The custom exit animation has to be set after super.finish to apply to this close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
    }

    /**
     * A credential is passed only for Google hint-picker accounts; the check result arrives
     * through userStatus and its observer. Otherwise the layout shows the email error and no
     * request is made.
     */
    private fun submitEmail(credential: Credential? = null) {
        val email = emailCaptureBinding.emailEditText.text.toString()
        if (email.isNotBlank() && Regex(Patterns.EMAIL_ADDRESS).d(email)) {
            emailCaptureBinding.emailCaptureTextInputLayout.error = null
            val viewModel = registrationStatusViewModel
            val regClaims = navigationModel.regClaims
            // The subscription is added to the view model's disposables, so it is disposed with
            // the view model and not with this activity.
            viewModel.disposables.add(
                viewModel.userStatus.subscribeSingle(viewModel.registrationManager.checkEmailStatus(email, credential, regClaims))
            )
        } else
            emailCaptureBinding.emailCaptureTextInputLayout.error = getString(R.string.authentication_error_email)
    }

    /**
     * Always returns true. From the password or sign-up view, back animates the card over 250 ms
     * to the email screen; otherwise a root activity goes home and any other finishes.
     */
    override fun isBackBlocked(): Boolean {
        return when {
            loginBinding.root.isVisible || signUpBinding.root.isVisible -> {
                hideLeprechaun()
                val t = ChangeBounds().apply { setDuration(250) }
                TransitionManager.beginDelayedTransition(binding.contentCard, t)
                updateScreenState(STATE_EMAIL_CAPTURE)
                true
            }
            isTaskRoot -> {
                goToHomeScreen()
                true
            }
            else -> {
                finish()
                true
            }
        }
    }

    /**
     * The single place that maps a state to visible UI; the transition methods call it between
     * setting animations and changing layout.
     */
    private fun updateScreenState(stateToTransition: Int) {
        binding.apply {
            // The app bar is hidden only while loading; the up button shows on the password and
            // email-sent screens.
            customAppbarLayout.visibility().accept(stateToTransition != STATE_LOADING)
            showUpButton(stateToTransition == STATE_LOGIN || stateToTransition == STATE_EMAIL_NOTIFICATION)

            val isSignup = navigationModel.isSignUp
            val email = emailCaptureBinding.emailEditText.text.toString()
            val header = if (isSignup) headerView.signUpHeaderTexts else headerView.loginHeaderTexts
            // A state with no header entry gives 0, which hides the title. Example: STATE_LOADING
            // without an entry shows no title, and only STATE_LOGIN shows the email as subtitle.
            val headerText = header[stateToTransition] ?: 0
            val showImage = stateToTransition == STATE_EMAIL_CAPTURE
            val subHeaderText = if (stateToTransition == STATE_LOGIN) email else ""
            headerView.binding.run {
                headerImg.visibility().accept(showImage)

                headerTitle.visibility().accept(headerText != 0)
                if (headerTitle.isVisible) headerTitle.setText(headerText)

                headerSubTitle.visibility().accept(subHeaderText.isNotBlank())
                headerSubTitle.text = subHeaderText
            }
            contentCard.showState(stateToTransition, !isSignup)

            // The menu is rebuilt because which of Done or Cancel shows depends on the sign-up
            // view's visibility.
            invalidateOptionsMenu()

            // The footer is shown and placed under the card only for the email-sent state;
            // otherwise it is INVISIBLE, still taking layout space, and anchored to the parent
            // layout.
            val footerParams = footerView.layoutParams as ConstraintLayout.LayoutParams
            if (stateToTransition == STATE_EMAIL_NOTIFICATION) {
                footerView.visibility = View.VISIBLE
                footerParams.topToBottom = R.id.contentCard
            } else {
                footerView.visibility = View.INVISIBLE
                footerParams.topToBottom = R.id.constraintLayout
            }
            footerView.requestLayout()
        }
    }

    /**
     * setIntent makes later getIntent calls return the new intent before the screen resets and
     * credentials are requested again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        prefillEmail()
        startCredentialRequest()
    }

    /**
     * Code 1 is the save-confirmation result; navigation happens whether saving succeeded or not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult: $requestCode: $resultCode : $data")
        when (requestCode) {
            1 -> {
                val strMsg = if (resultCode == Activity.RESULT_OK) "Success" else "Failed"
                Timber.d("Credential save : $strMsg")
                navigateAfterCredentialSave()
            }
            // A returned credential fills the email and logs in at once; a missing password
            // becomes "", which only shows the password error.
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    trackAction(R.string.analytics_prompt, R.string.analytics_authentication_choose_google_smart_lock, R.string.analytics_button, R.string.analytics_select)
                    credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                        .also { credential ->
                            credential?.let {
                                emailCaptureBinding.emailEditText.setText(it.id)
                                login(it.id, it.password ?: "")
                            }
                        }
                }
            }
            // Code 4 is the hint picker: the picked id fills the field and the email is checked,
            // with the credential passed only for Google accounts.
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                        .also { cred ->
                            cred?.let { cred ->
                                emailCaptureBinding.emailEditText.setText(cred.id)

                                if (cred.accountType == IdentityProviders.GOOGLE)
                                    submitEmail(cred)
                                else
                                    submitEmail()
                            }
                        }
                }
            }
        }
    }

    /**
     * Dispatches using the re-login flag, data and API type from the navigation model, then closes
     * this screen.
     */
    private fun navigateAfterCredentialSave() {
        navigationHelper.goToDispatch(navigationModel.reLogin, navigationModel.data, navigationModel.apiType)
        finish()
    }


    // ui state and menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Exactly one of Done and Cancel is visible: Done on the sign-up view, Cancel everywhere
        // else.
        menuInflater.inflate(R.menu.authentication_menu, menu)
        val closeMenuItem = menu.findItem(R.id.menuDone)
        closeMenuItem.isVisible = signUpBinding.root.isVisible
        menu.findItem(R.id.menuCancel).isVisible = !closeMenuItem.isVisible

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both items close the flow the same way as back from the email screen: home when this is
        // the task root, finish otherwise.
        return if (item.itemId == R.id.menuCancel || item.itemId == R.id.menuDone) {
            trackAction(R.string.analytics_button, R.string.analytics_close)
            if (isTaskRoot) goToHomeScreen() else finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }


    // view animations and states
    private fun transitionToScreen(screen: Int) {
        listOf<AuthenticationTransitionView>(binding.contentCard, binding.footerView).forEach {
            it.applyTransitions(animationUtil)
        }
        updateScreenState(screen)
        val contentParams = binding.contentCard.layoutParams as ConstraintLayout.LayoutParams
        contentParams.topToBottom = R.id.headerView
        contentParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        contentParams.verticalBias = 0f
        binding.contentCard.requestLayout()
    }

    /**
     * Shows the loading state with the card pinned to the parent top and centred vertically by the
     * 0.5 bias.
     */
    private fun transitionToLogin() {
        listOf<AuthenticationTransitionView>(binding.contentCard, binding.footerView).forEach { it.applyTransitions(animationUtil) }
        binding.contentCard.applyTransitions(animationUtil)
        updateScreenState(STATE_LOADING)
        val contentParams = binding.contentCard.layoutParams as ConstraintLayout.LayoutParams
        contentParams.topToTop = R.id.constraintLayout
        contentParams.verticalBias = 0.5f
        binding.contentCard.requestLayout()
    }

    /**
     * Rechecked on each resume, since email apps may be installed or removed while the activity is
     * paused.
     */
    override fun onResume() {
        super.onResume()
        signUpBinding.openEmailBtn.visibility().accept(createEmailChooserIntent() != null)
    }

    override fun getAnalyticsTrackRes(): Int = analyticsTrackRes

    /**
     * Only three states are tracked; other values change nothing. Example: on sign-up, moving from
     * email capture to login reports the registration-email page as referral for the password
     * page.
     */
    private fun trackPageState(state: Int) {
        when (state) {
            STATE_EMAIL_CAPTURE -> {
                analyticsTrackRes = if (navigationModel.isSignUp) R.string.analytics_authentication_mypost_registration_email
                else R.string.analytics_authentication_mypost_login_email
                trackReferralPage(sourceTrack)
            }
            STATE_LOGIN -> {
                // The previous page name is read before analyticsTrackRes is replaced, so the
                // referral is the page being left.
                val prev = getString(analyticsTrackRes)
                analyticsTrackRes = R.string.analytics_authentication_password
                trackReferralPage(prev)
            }
            STATE_EMAIL_NOTIFICATION -> {
                val prev = getString(analyticsTrackRes)
                analyticsTrackRes = R.string.analytics_authentication_verify_email
                trackReferralPage(prev)
            }
        }
    }

    /**
     * Reports the current analyticsTrackRes screen with the given page name as its referral
     * parameter.
     */
    private fun trackReferralPage(previousTrackRes: String) {
        analyticsManager.trackScreen(hashMapOf(getString(R.string.analytics_referral_page) to previousTrackRes), analyticsTrackRes)
    }
}
