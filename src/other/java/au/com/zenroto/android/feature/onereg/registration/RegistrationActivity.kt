/*
 * Runs a sign-up flow that opens from a deep link. installScopeModule binds the names from the
 * navigation model into the scope. initView builds the layout, and loadTokenDetails opens
 * RegistrationFlow and asks TokenDetailsViewModel to resolve the token. A returned email moves the
 * flow on, and a failure goes to handleExceptions, which picks an expired-link, logged-in-user or
 * generic error screen. RegistrationFlow calls next and showFlowViews to swap fragments and set
 * the subtitle and progress. onSubmit posts the sign-up, and navigateAfterRegistration then leaves
 * the activity. The updateRegProgress closure is shared state: showFlowViews replaces it, and
 * later paths replay it once loading ends.
 */
package au.com.zenroto.android.feature.onereg.registration

import android.animation.AnimatorInflater
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.StartActivity
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowUiModel
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.activity.flow.replaceFragment
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.activity.navigation.goToAuthentication
import au.com.zenroto.android.feature.base.activity.navigation.goToLogin
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.onereg.databinding.ActivityRegistrationBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewRegistrationContentBinding
import au.com.zenroto.android.feature.onereg.registration.exception.SignUpException
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationActivityModule
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlowScope
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlowUiModel
import au.com.zenroto.android.feature.onereg.registration.model.RegistrationDetails
import au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager
import au.com.zenroto.android.feature.onereg.registration.view.InvalidRegistrationFragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.jakewharton.rxbinding4.view.visibility
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import toothpick.Scope

/**
 * Deep links that match this template open the activity. The token that loadTokenDetails and
 * onSubmit use is read from registrationActivityNavigationModel.
 */
@DeepLink("https://{host}/registration/signup?token={token}&caller={caller}&ilink={ilink}")
open class RegistrationActivity :
        KBaseActivity(),
        RegistrationFlowScope,
        UIErrorHandlerProvider,
        RegistrationFlow.OnSubmitListener,
        ScopeModuleBindingProvider,
        View.OnFocusChangeListener {

    /**
     * Holds the cancel confirmation dialog so that onNewIntent can dismiss it before it restarts
     * the flow.
     */
    var dialog: AlertDialog? = null

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @Inject
    lateinit var registrationManager: RegistrationManager

    @Inject
    lateinit var pendingDeeplinkUseCase: IPendingDeeplinkManager

    @Inject
    lateinit var playServicesUtil: IPlayServicesUtil

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    /**
     * initViewModel subscribes to the loading and tokenDetails streams, and loadDetails starts the
     * work behind them.
     */
    private val viewModel by viewModels<TokenDetailsViewModel>()

    /**
     * Exposed as a plain JVM field. firstName, lastName and knownUser feed installScopeModule and
     * getSourceTrack, and onNewIntent clears them.
     */
    @JvmField
    var registrationActivityNavigationModel: RegistrationActivityNavigationModel = RegistrationActivityNavigationModel()

    /**
     * Carries whether the scroll view has left its top position; initToolbar turns each value into
     * a showUpButton call.
     */
    private val upButtonSubject: PublishSubject<Boolean> = PublishSubject.create()

    lateinit var binding: ActivityRegistrationBinding

    /**
     * Taken from the content card's own binding after binding is inflated. It holds the progress
     * bar and scWrapContent, which the flow callbacks change.
     */
    lateinit var contentBinding: ViewRegistrationContentBinding

    /**
     * Starts as a no-op, so calls made before the first showFlowViews do nothing. showFlowViews
     * swaps in a closure over the current step's model, and the token-success and sign-up-error
     * paths rerun it.
     */
    private var updateRegProgress: () -> Unit = {}

    @StringRes
    override val analyticsTrackRes: Int = R.string.analytics_registration

    /**
     * Builds a fresh RegistrationDetails from the navigation model's first and last names and
     * installs it with this activity and the current source track. Those fields therefore need to
     * be set before the scope module is installed.
     */
    override fun installScopeModule(scope: Scope) {
        val signUpDetails = RegistrationDetails()

        with(signUpDetails) {
            firstName = registrationActivityNavigationModel.firstName
            lastName = registrationActivityNavigationModel.lastName
        }

        scope.installModules(
                RegistrationActivityModule(this, signUpDetails, getSourceTrack())
        )
    }

    /**
     * Window.requestFeature has to run before content is set, or Android throws, so the
     * transitions are requested ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters: contentBinding comes from binding, the toolbar needs the content view, and
     * initViewModel registers its observers before loadTokenDetails starts the token request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        contentBinding = binding.contentCard.binding
        setContentView(binding.root)
        setupBaseViews()
        initToolbar()
        initViewModel()
        loadTokenDetails()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.customToolbar)

        // Matches the status bar to the screen background colour.
        window?.statusBarColor = ContextCompat.getColor(this, R.color.AP_Color_Background)

        supportActionBar?.z("")

        upButtonSubject.subscribe(Consumer {
            showUpButton(it)
        })

        // Every scroll change pushes the current state. For example, scrollY 0 emits false and
        // hides the up button, while scrollY 12 emits true.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            upButtonSubject.onNext(binding.scrollView.scrollY > 0)
        }
    }

    /**
     * A loading value of true switches to the loading layout; a value of false is ignored here.
     * tokenDetails is observed twice: the completable handler sends errors to handleExceptions,
     * and the single handler takes the successful value.
     */
    open fun initViewModel() {
        withLoadingViewModel(viewModel.loading) {
            if (it) {
                showLoadingViews()
            }
        }

        registerCompletable(viewModel.tokenDetails, null, false) {
            handleExceptions(it.error)
        }

        registerSingle(viewModel.tokenDetails) {
            val email = it.email

            // A null or blank email is reported as a bare IllegalArgumentException. It matches no
            // RegistrationManager case, so it reaches the generic uiHandler branch, whose close
            // action finishes the activity.
            if ((email.isNullOrBlank())) {
                val illegalArgumentException = IllegalArgumentException()
                handleExceptions(illegalArgumentException)
            } else {
                // Email returned.
                analytics.trackAction(getSourceTrack(), analyticsTrackRes, R.string.analytics_registration_password)

                (dispatchManager.obtainCurrentFlow() as RegistrationFlow)
                        .setEmail(email)

                // Once the current RegistrationFlow has the email, the email becomes the subtitle,
                // the content layout replaces the loading one, and the stored closure reapplies
                // the step's progress.
                setSubtitle(email)
                showContentViews()
                updateRegProgress()
            }
        }
    }

    //region Flow api callbacks
    override fun onFlowStarted() {
    }

    /**
     * The flow calls this to show a step. It rebuilds the layout transition on scWrapContent each
     * time so that steps fade in and out, then commits a transaction on contentPane and hides the
     * keyboard.
     */
    override fun next(fragment: Fragment, @IdRes viewRes: Int, fragmentTransactionType: Int) {

        // Modify layout fade transition duration
        contentBinding.scWrapContent.apply {
            layoutTransition = LayoutTransition().apply {
                animationUtil
                setAnimator(LayoutTransition.APPEARING, AnimatorInflater.loadAnimator(this@RegistrationActivity, R.animator.fragment_fade_in))
                animationUtil
                setAnimator(LayoutTransition.DISAPPEARING, AnimatorInflater.loadAnimator(this@RegistrationActivity, R.animator.fragment_fade_out))

                // Zero start delays make all four transition types start together instead of being
                // staggered. Each one then runs for 250 ms.
                setStartDelay(LayoutTransition.APPEARING, 0)
                setStartDelay(LayoutTransition.DISAPPEARING, 0)
                setStartDelay(LayoutTransition.CHANGE_APPEARING, 0)
                setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
                setDuration(LayoutTransition.APPEARING, 250L)
                setDuration(LayoutTransition.DISAPPEARING, 250L)
                setDuration(LayoutTransition.CHANGE_APPEARING, 250L)
                setDuration(LayoutTransition.CHANGE_DISAPPEARING, 250L)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()

        transaction.k(R.id.contentPane, fragment, fragment.javaClass.name)

        transaction.e()
        /* Hide the keyboard */
        hideKeyboard()
    }

    override fun showFlowViews(model: BaseFlowUiModel?) {
        // A safe cast: a null model, or one that is not a RegistrationFlowUiModel, gives a null
        // subtitle (which is hidden) and null progress.
        val registrationFlowUiModel = model as? RegistrationFlowUiModel

        setSubtitle(registrationFlowUiModel?.getSubtitle())

        // The closure captures this step's model so later replays show its progress. The bar is
        // visible only for non-null, non-zero progress: null or 0 hides it and animates to 0,
        // while 40 shows it and animates to 40.
        updateRegProgress = {
            val newProgress = registrationFlowUiModel?.getProgress()

            // Visibility is applied through RxBinding's visibility consumer
            contentBinding.progressBar.visibility().accept(newProgress != null && newProgress != 0)

            setRegistrationProgress(newProgress)
        }

        // Make sure we always take the progress action.
        updateRegProgress()
    }
    //endregion

    override fun updateTitle(@StringRes titleId: Int) {
        binding.textTitle.text = getString(titleId)
    }

    /**
     * Asks for confirmation before leaving. On confirm, the activity goes to the home screen if it
     * is the root of its task, and otherwise finishes back to the previous activity. The negative
     * action only closes the dialog.
     */
    open fun cancel() {

        CustomDialogBuilder(this).apply {
            setTitleRes(R.string.registration_cancel_title)
            setMessageRes(R.string.registration_cancel_message)
            setPositiveAction(R.string.registration_cancel_button_confirm, {
                with(this@RegistrationActivity) {
                    if (isTaskRoot) {
                        goToHomeScreen()
                    } else {
                        finish()
                    }
                }
            })
            setNegativeAction(R.string.registration_cancel_button_cancel, null)
            dialog = show()
        }
    }

    /**
     * Maps a token or flow error to a screen. Three RegistrationManager exceptions leave or
     * redirect, the link-expiry exception shows its own view, and any other error goes to the
     * generic handler.
     */
    open fun handleExceptions(error: Throwable) {
        when (error) {

            is RegistrationManager.UserLoggedInException -> {
                // The token's account is already signed in. The same-account event is tracked,
                // then the track screen opens and this activity finishes.
                analytics.trackAction(
                        getSourceTrack(),
                        R.string.analytics_registration,
                        R.string.analytics_registration_same_account
                )
                navigator.goToTrack(true)
                finish()
            }

            is RegistrationManager.AnotherUserLoggedInException -> {
                // A different account is signed in. The default action reruns onNewIntent with the
                // current intent after logout.
                showAnotherUserLoggedInView(error.email)
            }

            is RegistrationManager.UserRegisteredException -> {
                // Saves the exception's username in the credential store before opening
                // authentication.
                credentialStore.account.setUsername(error.username)
                navigator.goToAuthentication(getSourceTrack(), false)
                finish()
            }

            is RegistrationManager.LinkedExpireException -> {

                // Navigate to login with the expired analytics source
                fun goToLoginWithExpiredAnalyticsSource() {
                    // Used as the expired view's button action. When no one is logged in, it goes
                    // straight to login with an expired-marked analytics source. Otherwise it
                    // first shows the logged-in view, whose button logs out and then goes to
                    // login.
                    val lastActivityAnalyticsSourceAfterMarkingAsExpired = intArrayOf(
                            R.string.analytics_registration,
                            R.string.analytics_registration_expired
                    )
                    val analyticsSource =
                            AnalyticsUtil.getTrackName(this, lastActivityAnalyticsSourceAfterMarkingAsExpired)

                    if (!credentialStore.loginState.isLoggedIn()) {
                        navigator.goToLogin(analyticsSource)
                        finish()
                    } else {
                        showAnotherUserLoggedInView(
                                sourceTrack = analyticsSource,
                                action = {
                                    navigator.goToLogin(analyticsSource)
                                    finish()
                                }
                        )
                    }
                }

                showLinkExpireView(
                        message = getString(R.string.registration_link_expired),
                        sourceTrack = getSourceTrack(),
                        actionText = getString(R.string.registration_sign_up_mypost),
                        buttonAction = ::goToLoginWithExpiredAnalyticsSource
                )

            }
            else -> {
                // Every other error uses the shared UI error handler, with finish as the close
                // action.
                uiHandler.setCloseAction {
                    finish()
                }

                uiHandler.handle()
            }
        }
    }

    /**
     * Shows the invalid view with the clock image. The empty subtitle makes setSubtitle hide the
     * subtitle line.
     */
    fun showLinkExpireView(message: String, sourceTrack: String, actionText: String, buttonAction: () -> Unit) {
        this@RegistrationActivity.showInvalidView(
                image = R.drawable.ic_clock_round,
                title = R.string.registration_link_expired_title,
                fragment = InvalidRegistrationFragment.newInstance(
                        title = message,
                        buttonText = actionText,
                        screenTitle = R.string.analytics_registration_expired,
                        sourceTrack = sourceTrack,
                        action = { buttonAction() }
                ),
                subtitle = ""
        )
    }

    /**
     * Shows the message, uses the no-email text when the email is null or blank, and puts the
     * current username as the subtitle. The button shows loading, then calls logout2 with
     * onErrorComplete, so a failed logout still completes and runs action.
     */
    private fun showAnotherUserLoggedInView(
            email: String? = null,
            sourceTrack: String = getSourceTrack(),
            actionText: String = getString(R.string.registration_logout_and_continue),
            action: () -> Unit = {
                // Launch registration page and retry having logged out
                onNewIntent(intent)
            }
    ) {

        showInvalidView(
                image = R.drawable.ic_ineligible_post_office_round,
                title = R.string.registration_logged_in_another_user_title,
                fragment = InvalidRegistrationFragment.newInstance(
                        when {
                            email.isNullOrBlank() -> {
                                getString(R.string.registration_logged_in_another_user_no_email)
                            }
                            else -> {
                                getString(R.string.registration_logged_in_another_user, email)
                            }
                        },
                        buttonText = actionText,
                        screenTitle = R.string.analytics_registration_already_logged_in,
                        sourceTrack = sourceTrack,
                        action = {
                            showLoadingViews()
                            autoDisposeCompletable(
                                    sessionManager.logout2()
                                            .onErrorComplete()
                                            .compose(defaultOptions(false))
                            )
                                    .subscribe { action() }
                        }
                ),
                subtitle = credentialStore.account.getUsername()
        )
    }

    /**
     * knownUser is nullable, so only an explicit true chooses the email track. Both null and false
     * give analytics_registration.
     */
    private fun getSourceTrack(): String {
        return getString(
                if (registrationActivityNavigationModel.knownUser == true) {
                    R.string.analytics_registration_email
                } else {
                    R.string.analytics_registration
                }
        )
    }

    /**
     * The flow is opened and advanced before details are requested. The current flow is then a
     * RegistrationFlow when the success handler and onNewIntent cast it.
     */
    open fun loadTokenDetails() {
        dispatchManager.openFlow(RegistrationFlow::class.java)
        dispatchManager.next()

        viewModel.loadDetails(registrationActivityNavigationModel.token)
    }

    /**
     * Uses lifecycleScope, so the delayed scroll is dropped if the activity is destroyed. For
     * example, a subtitle bottom of 600 px and an app bar height of 160 px scroll to y 440.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        if (hasFocus) {
            lifecycleScope.launch {
                delay(400)

                // Scroll so that the subtitle's bottom sits just below the app bar
                val target = binding.textSubtitle.bottom - binding.customAppbarLayout.height
                binding.scrollView.smoothScrollTo(0, target)
            }
        }
    }

    /**
     * Clears the names and the known-user flag and stores the new intent. It then closes any
     * cancel dialog, resets the flow and loads the token again. installScopeModule is not rerun
     * here, so the scope keeps its earlier RegistrationDetails.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        registrationActivityNavigationModel.firstName = null
        registrationActivityNavigationModel.lastName = null
        registrationActivityNavigationModel.knownUser = false

        setIntent(intent)

        dialog?.dismiss()
        (dispatchManager.obtainCurrentFlow() as RegistrationFlow)
                .reset()
        loadTokenDetails()
    }

    /**
     * Only request code 1 is handled. Its result code is only logged, and both success and failure
     * continue to navigateAfterRegistration; other request codes do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("onActivityResult: $requestCode: $resultCode : $data")

        when (requestCode) {
            1 -> {
                Timber.d(
                        "Credential save : ${
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    "Success"
                                }
                                else -> {
                                    "Failed"
                                }
                            }
                        }"
                )

                navigateAfterRegistration()
            }
        }
    }

    /**
     * Back is ignored while the content card is open and its progress bar is visible. Otherwise
     * the flow steps back, and when it can't step back any further, the cancel dialog opens.
     */
    override fun onBackPressed() {

        val stgFragOnScreen = binding.contentCard.isOpened

        /* Check the custom progress bar if back press is not allow */
        if (stgFragOnScreen && contentBinding.progressBar.isVisible) {
            return
        } else if (!dispatchManager.back()) {
            cancel()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.cancel_menu, menu)

        /* We want to display the cancel option as text-only */
        val menuSettings = menu.findItem(R.id.menuCancel)

        menuSettings.icon = null

        // Returns the superclass result after adjusting the inflated item.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The cancel item opens the same confirmation as pressing back on the flow's first step.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menuCancel -> {
            cancel()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every finish, including those after navigation, fades out and slides down, the reverse of
     * onCreate's entrance.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
    }

    /**
     * A SignUpException restores the content layout and progress, then reports its wrapped error
     * through errorConsumer with the REQ_SIGNUP API type. Any other throwable continues to
     * navigateAfterRegistration.
     */
    private fun handleSignUpException(it: Throwable) {
        when (it) {
            is SignUpException -> {
                // Reset
                showContentViews()
                updateRegProgress()

                /* ZenroToAPIType.REQ_SIGNUP for generic pay load instead of registration */
                errorConsumer
                        .apply { apiType = APConstants.ZenroToAPIType.REQ_SIGNUP }
                        .accept(it.error)
            }
            else -> {
                navigateAfterRegistration()
            }
        }
    }

    /**
     * With the "auth0" flag on, this starts StartActivity in a fresh task that clears the back
     * stack. Otherwise it builds an intent from any pending deep link and dispatches it. Both
     * branches then finish the activity.
     */
    private fun navigateAfterRegistration() {
        if (appConfig.isEnabled("auth0")) {
            val intent = Intent(this, StartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            startActivity(intent)
        } else {

            // Obtain a possible pending deep link
            val deeplink = pendingDeeplinkUseCase.getDeeplink()

            val intent = navigator.createDeeplinkIntent(deeplink, this)

            navigator.goToDispatch(intent)
        }

        finish()
    }

    /**
     * A null or blank password is wrapped in a SignUpException, so the screen stays and the error
     * is reported without a request. Otherwise it shows loading, moves the bar to 100 and posts
     * the sign-up with the navigation token.
     */
    override fun onSubmit(email: String, registrationDetails: RegistrationDetails) {

        val password = registrationDetails.password

        if (password.isNullOrBlank()) {
            handleSignUpException(SignUpException(IllegalArgumentException()))
            return
        }

        showLoadingViews()

        setRegistrationProgress(100)

        // Post a sign up request
        val signUpCompletable = registrationManager.signUp(
                registrationActivityNavigationModel.token,
                registrationDetails
        )
                .g(Completable.defer(LogoutCallable(this, email, password)))
                .compose(defaultOptions(false))

        autoDisposeCompletable(signUpCompletable)
                .subscribe(
                        /* onComplete() */ {
                            // Success is tracked first. While Play Services is active, this
                            // callback does not navigate; onActivityResult with request code 1 is
                            // the other path that calls navigateAfterRegistration.
                            analytics.trackAction(getSourceTrack(), analyticsTrackRes,
                                    R.string.analytics_registration_success)

                            if (!playServicesUtil.isGooglePlayServicesActive()) {
                                // Navigate immediately
                                navigateAfterRegistration()
                            }
                        },
                        /* onError() */ {
                            handleSignUpException(it)
                        })
    }

    /**
     * On API 24 and above, it animates from the current value to the target over 300 ms after a
     * 300 ms delay, using setProgress(int, boolean), which exists from API 24. For example, moving
     * from 40 to 100 eases through the values in between. Older versions set the value at once,
     * and null counts as 0 in both branches.
     */
    private fun setRegistrationProgress(progress: Int?) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                val animSpeed = 300L
                val animDelay = 300L
                val animator = ValueAnimator.ofInt(contentBinding.progressBar.progress, progress
                        ?: 0)
                animator.addUpdateListener { animation ->
                    val newVal = animation.animatedValue as Int
                    contentBinding.progressBar.setProgress(newVal, false)
                }
                animator.duration = animSpeed
                animator.startDelay = animDelay
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }
            else -> contentBinding.progressBar.progress = progress ?: 0
        }
    }

    private fun setSubtitle(subtitle: String?) {
        binding.textSubtitle.apply {
            // A null or blank subtitle clears the text and uses GONE, so the card can move up into
            // that space.
            if (subtitle.isNullOrBlank()) {
                text = ""
                visibility = View.GONE
            } else {
                text = subtitle
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the header views, fades in the card in its loading state and centres it vertically. It
     * pins the card's top to the parent with a bias of 0.5, and requestLayout applies the layout
     * params that were changed in place.
     */
    private fun showLoadingViews() {
        binding.apply {
            arrayOf(
                    textTitle,
                    textSubtitle,
                    customAppbarLayout,
                    headerImg)
                    .forEach {
                it.visibility = View.GONE
            }

            contentCard.apply {
                showWithFade(animationUtil)
                setLoading(true)
                (layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                    topToTop = R.id.constraintLayout
                    verticalBias = 0.5f
                }
                    .also {
                        requestLayout()
                    }
            }
        }
    }

    /**
     * Shows the title, subtitle and app bar again but leaves headerImg as it is; only
     * showInvalidView makes the image visible. The card is anchored under the subtitle, and
     * topToTop is unset so the two top constraints don't conflict.
     */
    private fun showContentViews() {
        binding.apply {
            arrayOf(
                    textTitle,
                    textSubtitle,
                    customAppbarLayout)
                    .forEach {
                it.visibility = View.VISIBLE
            }

            contentCard.apply {
                showWithFade(animationUtil)
                setLoading(false)
                (layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                    topToBottom = R.id.textSubtitle
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    verticalBias = 0.0f
                }.also {
                    requestLayout()
                }
            }
        }
    }

    /**
     * The fragment is replaced first, then showContentViews runs, and the title, subtitle and
     * header image overwrite what the flow had set.
     */
    private fun showInvalidView(image: Int, title: Int, fragment: InvalidRegistrationFragment, subtitle: String? = "") {

        // Render the fragment first
        replaceFragment(fragment)

        showContentViews()

        updateTitle(title)

        setSubtitle(subtitle)

        binding.headerImg.apply {
            visibility = View.VISIBLE
            setImageResource(image)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
