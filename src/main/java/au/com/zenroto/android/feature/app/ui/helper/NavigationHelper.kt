/*
 * Moves the user between screens by building intents around the held activity, and drives the
 * Auth0 universal login flow. gotoLogin and gotoSignUp pack their extras into an intent and hand
 * it to launchUniversalLoginPage. That method runs getULPResult in the activity's lifecycle
 * coroutine scope and tracks the job through auth0ULPJobWaiter. getULPResult branches on the
 * repository's returned action to open email verification, the SolriRia setup, or
 * DispatchActivity. If anything in the flow throws, the waiters are failed, the error is logged
 * and a logout is launched. Many other methods are thin wrappers that start an activity only when
 * activity is non-null.
 */
package au.com.zenroto.android.feature.app.ui.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.app.HensonNavigator
import au.com.zenroto.android.feature.app.R
import au.com.zenroto.android.feature.app.ui.ExitActivity
import au.com.zenroto.android.feature.app.ui.deeplink.DeepLinkActivity
import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore
import au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository
import au.com.zenroto.android.feature.auth0.data.screenHintParams
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.net.exception.Auth0ULPException
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.ui.activity.navigation.ParcelableString
import au.com.zenroto.android.feature.base.ui.dialog.DialogUtil
import au.com.zenroto.android.feature.solriria.model.Product
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailActivity
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivity
import au.com.zenroto.android.feature.track.ui.MigrationActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Toothpick builds this through the constructor. activity is nullable, so each navigation call
 * either guards on it or passes it on as a possibly null argument.
 */
@InjectConstructor
open class NavigationHelper(
    open val activity: Activity?,
    open val appUtil: AppUtil,
    open val logger: ILogger,
    open val credentialStore: Auth0CredentialStore,
    open val context: Context,
    open val sessionManager: ISessionManager,
    open val authenticationManager: AuthenticationRepository,
    open val pendingDeeplinkManager: IPendingDeeplinkManager
) : INavigationHelper {

    /**
     * Login always goes through the universal login page with the default empty params; only data
     * reaches the page's intent.
     */
    override fun gotoLogin(
        sourceTrack: String,
        keepUserInfo: Boolean?,
        apiType: ZenroToAPIType?,
        requestCode: Int,
        data: Any?
    ) {
        // A String is wrapped in ParcelableString, a Parcelable passes through unchanged, and any
        // other value becomes null. For example, "abc" becomes ParcelableString("abc"), while an
        // Int such as 5 becomes null.
        val parcelable =
            (if (data is String) ParcelableString(data) else data) as? Parcelable
        val intent = Intent().apply {
            putExtras(
                bundleOf("data" to parcelable)
            )
        }
        launchUniversalLoginPage(requestCode = requestCode, intent = intent)
    }

    /**
     * Suspends until the repository returns the user's outcome from the login page, then acts on
     * it with the intent and pendingResult built by launchUniversalLoginPage.
     */
    private suspend fun getULPResult(
        activity: Activity, params: Map<String, String>, requestCode: Int, intent: Intent, pendingResult: PendingIntent?,
    ) {
        val jobResult = authenticationManager.launchUniversalLoginPage(activity, params)
        // A VerifyEmailActivity that launched the page is finished whatever the outcome, so a new
        // verification screen replaces it instead of stacking on top of it.
        if (activity is VerifyEmailActivity) {
            activity.finish()
        }
        when (jobResult) {
            AuthenticationRepository.Action.VERIFY_EMAIL -> {
                // Only gotoSignUp puts this extra in the intent; after gotoLogin it reads null,
                // which also clears any earlier pending deeplink.
                val choiceDeeplink: String? =
                    intent.getStringExtra("nextDestinationDeeplink")
                pendingDeeplinkManager.pendingDeeplink = choiceDeeplink
                //call Verify Email screen
                val verifyEmailIntent = Intent(activity, VerifyEmailActivity::class.java)
                // The request code is passed to the verification screen so the same login result
                // code can be used again later.
                verifyEmailIntent.putExtra("request_code", requestCode)
                activity.startActivity(verifyEmailIntent)
            }

            AuthenticationRepository.Action.SIGNUP_CUSTOMER_SETUP -> {
                // "Signup" must match a Product enum constant, or Product.valueOf in goToSolriRia
                // throws.
                goToSolriRia(activity, "Signup", requestCode)
            }

            is AuthenticationRepository.Action.LOGIN_SUCCESS -> {
                // The session is set up for the newly logged-in user before DispatchActivity is
                // started.
                sessionManager.login()
                // A request code of -1 marks a first login; any other value, including 0, is
                // treated as a relogin. The relogin path makes goToDispatch set RESULT_OK on the
                // current activity.
                val isReLogin = (requestCode != -1)
                // No data or API type is forwarded, so a relogin intent carries only the relogin
                // flag and SINGLE_TOP.
                goToDispatch(isReLogin, null, null)
                // notify Listeners
                notifyListeners(pendingResult, activity, requestCode, intent)
            }
        }
    }

    /**
     * Field-injected, so it must be set before any login or signup call; otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    open lateinit var auth0ULPJobWaiter: Auth0ULPJobWaiter

    /**
     * Runs the login flow in a coroutine tied to the activity's lifecycle. It does nothing at all
     * when activity is null or not a LifecycleOwner.
     */
    private fun launchUniversalLoginPage(
        params: Map<String, String> = mapOf(),
        requestCode: Int,
        intent: Intent
    ) {
        val lifecycleOwner = activity as? LifecycleOwner
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch {
                try {
                    // The one-shot pending result later delivers RESULT_OK to this activity's
                    // onActivityResult under requestCode. It can fire only once.
                    val pendingResult = activity?.createPendingResult(
                        requestCode,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT
                    )
                    // If the activity has gone by this point, the coroutine stops before touching
                    // the waiter.
                    val currentActivity = activity ?: return@launch
                    // mark the login job as running and keep a weak reference to its scope
                    auth0ULPJobWaiter.running.compareAndSet(false, true)
                    // this is the launched coroutine's scope. The weak reference lets the waiter
                    // reach the job without keeping it alive.
                    auth0ULPJobWaiter.jobRef = WeakReference(this)
                    getULPResult(currentActivity, params, requestCode, intent, pendingResult)
                    // Waiters are released only after getULPResult returns normally. Any thrown
                    // exception goes to failWaiters instead, and a coroutine cancellation also
                    // counts as an Exception here.
                    auth0ULPJobWaiter.completeWaiters(false)
                } catch (exception: Exception) {
                    Timber.e(exception)
                    logger.recordException(Auth0ULPException(null, exception))
                    auth0ULPJobWaiter.failWaiters(exception)
                    // logout starts its own coroutine and returns at once, so the error consumer
                    // below runs without waiting for the sign-out to finish.
                    activity?.let { logout(it) }
                    (activity as? BaseActivity)?.genericErrorConsumer?.accept(exception)
                }
            }
        }
    }

    /**
     * Reports success twice: once through the pending result to the activity, and once by calling
     * onActivityResult directly on each attached fragment with the same intent. The activity must
     * be a FragmentActivity because the cast is unchecked.
     */
    private fun notifyListeners(
        pendingResult: PendingIntent?,
        activity: Activity,
        requestCode: Int,
        intent: Intent
    ) {
        pendingResult?.send(Activity.RESULT_OK)
        (activity as FragmentActivity).supportFragmentManager.fragments.map {
            it.onActivityResult(requestCode, Activity.RESULT_OK, intent)
        }
    }

    /**
     * Signs out through the repository, then clears secure credentials, stored prefs and the
     * in-memory cache in that order. If the repository logout throws, none of the clearing runs
     * and the error goes to a BaseActivity's consumer.
     */
    private suspend fun logout(activity: Activity) {
        if (activity is LifecycleOwner) {
            activity.lifecycleScope.launch {
                try {
                    authenticationManager.logout(activity)
                    // drop the locally kept credentials
                    authenticationManager.secureCredentialsManager.clearCredentials()
                    authenticationManager.auth0CredentialStore.credentialPrefs.clear()
                    authenticationManager.cachedCredentials = null
                } catch (exception: Exception) {
                    if (activity is BaseActivity) {
                        activity.genericErrorConsumer.accept(exception)
                    }
                }
            }
        }
    }

    /**
     * For a relogin, the same intent is also set as the current activity's result, so a caller
     * that started it for a result receives the relogin extras. DispatchActivity is started in
     * every case.
     */
    open fun goToDispatch(isRelogin: Boolean, data: Parcelable?, apiType: Serializable?) {
        val intent = Intent(activity, DispatchActivity::class.java)
        if (isRelogin) {
            if (data != null) intent.putExtra("data", data)
            if (apiType != null) intent.putExtra("ApiType", apiType)
            intent.putExtra("relogin", true)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.startActivity(intent)
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing back stack, so the track screen
     * becomes the only activity in its task.
     */
    open fun goToTrack(loggedInBanner: Boolean) {
        activity?.let {
            HensonNavigator.gotoTrackActivity(it)
                .loggedInBanner(loggedInBanner)
                .build()
                .also {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity?.startActivity(it)
                }
        }
    }

    /**
     * setClass retargets the caller's intent and keeps its extras and flags.
     */
    override fun goToDispatch(intent: Intent) {
        activity?.apply {
            intent.setClass(context, DispatchActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * If the current screen is already SolriRiaActivity, it is finished instead of started again.
     * Product.valueOf runs first and throws for a name that matches no constant. A request code
     * above 0 starts the screen for a result; 0 or -1 starts it plainly.
     */
    override fun goToSolriRia(activity: Activity, productName: String, requestCode: Int) {
        val product = Product.valueOf(productName)
        if (activity is SolriRiaActivity) {
            activity.finish()
        } else {
            val solriRiaIntent = Intent(activity, SolriRiaActivity::class.java)
            solriRiaIntent.putExtra("product", product.name)
            solriRiaIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (requestCode > 0) {
                activity.startActivityForResult(solriRiaIntent, requestCode)
            } else {
                activity.startActivity(solriRiaIntent)
            }
        }
    }

    /**
     * Builds a mailto intent, attaches diagnostics from AppFeedBackHelper produced on the io
     * thread, and opens the mail app when that stream completes.
     */
    @SuppressLint("CheckResult")
    override fun composeMyPostFeedbackMail(throwable: Throwable?, subjectSuffix: String) {
        val appFeedBackHelper = AppFeedBackHelper()
        val recipient = context.getString(R.string.cx_shared_feedack_email)
        // Without an activity the version is blank. With version "5.0" and suffix "Crash", the
        // body is the resource text followed by "5.0 Crash".
        val appVersion = if (activity == null) "" else appUtil.getFullAppVersion() ?: ""
        val emailBodyString =
            context.getString(R.string.myplace_base_feedback_mail_body) +
                appVersion +
                " " +
                subjectSuffix
        // An SSLException prefixes the security dialog title and a space to the subject. Every
        // other throwable, including null, uses the body text as the subject.
        val subject = when (throwable) {
            is SSLException -> {
                context.getString(R.string.cx_security_dilog_title) + " " + emailBodyString
            }

            else -> {
                emailBodyString
            }
        }

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.myplace_attachment_message))
        }
        appFeedBackHelper.composeAttachmentContent()
            .onErrorResumeNext {
                Observable.empty()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { inputString ->
                val cacheFeedBackFile = appFeedBackHelper.getFeedBackMailAttachment("feedback.txt", inputString)
                // A null file simply leaves out EXTRA_STREAM.
                cacheFeedBackFile?.let { file ->
                    val uri = FileProvider.getUriForFile(
                        context,
                        "au.com.zenroto.android",
                        file
                    )
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    //This is to grant permission for particular  email client to access file
                    val resInfoList =
                        context.packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    // A FileProvider uri cannot be read by other apps without a grant, so every
                    // app that can handle this intent is given read and write access.
                    for (resolveInfo in resInfoList) {
                        context.grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }
            }, Consumer { error ->
                Timber.e(error)
            }, Action {
                // The activity is read again at completion time. If it is gone by then, no mail
                // app opens.
                val activity = this.activity ?: return@Action
                if (emailIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(emailIntent)
                } else {
                    DialogUtil.showCustomDialog(
                        activity
                    )
                }
            })


    }

    /**
     * REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one. The zero
     * transitions make switching between bottom-navigation tabs instant.
     */
    override fun gotoFindLocation(fromBottomNavigation: Boolean) {
        activity?.let {
            HensonNavigator.gotoLocationAndHoursActivity(it)
                .fromBottomNavigation(fromBottomNavigation)
                .build()
                .also {
                    it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity?.startActivity(it)
                    activity?.overridePendingTransition(0, 0)
                }
        }
    }

    /**
     * Both gotoTrackItem and gotoHome end in the companion goToHome with the caller's
     * fromBottomNavigation.
     */
    override fun gotoTrackItem(fromBottomNavigation: Boolean) {
        activity?.let { goToHome(it, fromBottomNavigation = fromBottomNavigation) }
    }

    override fun gotoHome(fromBottomNavigation: Boolean) {
        gotoTrackItem(fromBottomNavigation = fromBottomNavigation)
    }

    override fun gotoMyAccount(fromBottomNavigation: Boolean) {
        activity?.let {
            HensonNavigator.gotoMyAccountActivity(it)
                .fromBottomNavigation(fromBottomNavigation)
                .build()
                .also {
                    it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity?.startActivity(it)
                    activity?.overridePendingTransition(0, 0)
                }
        }
    }

    override fun gotoMore(fromBottomNavigation: Boolean) {
        activity?.let {
            HensonNavigator.gotoMoreListActivity(it)
                .fromBottomNavigation(fromBottomNavigation)
                .build()
                .also {
                    it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity?.startActivity(it)
                    activity?.overridePendingTransition(0, 0)
                }
        }
    }

    /**
     * Clearing the task and starting ExitActivity in a new one leaves it as the only activity
     * left.
     */
    override fun exitApp() {
        val intent = Intent(activity, ExitActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity?.startActivity(intent)
    }

    override fun gotoMigrationActivity() {
        activity?.apply {
            // Request code 3 is where the migration result arrives in the calling activity.
            startActivityForResult((Intent(activity, MigrationActivity::class.java)), 3)
        }
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * The extras lambda runs only when an activity exists. Its bundle is merged after the
     * builder's extras, so any key with the same name overwrites the builder's value.
     */
    override fun gotoAddCollectionPointActivity(
        filter: String,
        showUpButton: Boolean,
        showCancelButton: Boolean,
        leprechauneProviderClass: String?,
        collectionPointListenerClass: String?,
        sourceTrack: String?,
        isFromRedirect: Boolean,
        extras: () -> Bundle
    ) {
        activity?.apply {
            startActivity(
                HensonNavigator.gotoAddCollectionPointActivity(context).filter(filter)
                    .isFromRedirect(isFromRedirect)
                    .showCancelOption(showCancelButton)
                    .showUpButton(showUpButton)
                    .leprechauneProviderClass(leprechauneProviderClass)
                    .onCollectionPointUpdatedListenerClass(collectionPointListenerClass)
                    .sourceTrack(sourceTrack)
                    .build().putExtras(extras())
            )
        }
        activity?.overridePendingTransition(R.anim.bottom_to_up_fragment_ease, android.R.anim.fade_out)
    }

    override fun gotoIDVeryfiPersonalDetailsActivity(sourceTrack: String) {

        activity?.apply {
            // The result of the verify-details screen returns under request code 1001.
            startActivityForResult(
                HensonNavigator.gotoVerifyDetailsActivity(context)
                    .sourceTrack(sourceTrack)
                    .build(), 1001
            )
        }
        activity?.overridePendingTransition(R.anim.bottom_to_up_fragment_ease, android.R.anim.fade_out)
    }

    /**
     * Passes screenHintParams to the login page and stores nextDestinationDeeplink in the intent,
     * where the VERIFY_EMAIL branch reads it.
     */
    override fun gotoSignUp(sourceTrack: String, requestCode: Int, nextDestinationDeeplink: String?) {
        val params = screenHintParams
        val intent = Intent().apply {
            putExtras(
                bundleOf("nextDestinationDeeplink" to nextDestinationDeeplink)
            )
        }
        launchUniversalLoginPage(params, requestCode, intent)
    }

    /**
     * A null extras becomes an empty bundle before the intent is built.
     */
    override fun launchInAppDeepLink(
        uriString: String,
        extras: Bundle?,
        requestCode: Int,
        showTransition: Boolean,
        sourceTrack: String?
    ) {
        // building Intent for the given deeplink
        val intent = createDeeplinkIntent(uriString, extras ?: Bundle(), sourceTrack, activity)
        // a positive request code means a result is expected from the deep link page
        if (requestCode > 0) {
            activity?.startActivityForResult(intent, requestCode)
        } else {
            activity?.startActivity(intent)
        }
        if (showTransition) {
            activity?.overridePendingTransition(
                R.anim.fade_in, android.R.anim.fade_out
            )
        }
    }
    /**
     * Launch an email client application
     */
    override fun launchEmailClient() {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's main screen without
            // composing a message.
            val emailIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity?.startActivity(emailIntent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // When no app matches, the custom dialog is shown instead of letting the exception
            // escape.
            activity?.let { DialogUtil.showCustomDialog(it) }
        }
    }
    /**
     * Deep linking is the use of a link that takes the user directly
     * to a specific part of an application, rather than its default “launch page.”
     *
     * Builds the intent that routes the given deeplink through [DeepLinkActivity].
     */
    private fun createDeeplinkIntent(
        uriString: String,
        extras: Bundle?,
        sourceTrack: String?,
        sourceActivity: Activity?
    ): Intent {
        // building Intent for the given deeplink on this device
        val intent = Intent(sourceActivity, DeepLinkActivity::class.java)
        // Uri.parse does not validate, so a malformed string still produces an intent, and
        // DeepLinkActivity receives the raw uri.
        intent.data = Uri.parse(uriString)

        // A non-null bundle is used as is, so adding sourceTrack below also changes the caller's
        // bundle. A sourceTrack already in it is overwritten.
        val optData: Bundle = extras ?: Bundle()

        sourceTrack?.let { track ->
            optData.putString("sourceTrack", track)
        }

        intent.putExtras(optData)
        return intent
    }

    /**
     * A null deeplink gives an empty Intent with no target component.
     */
    open fun createDeeplinkIntent(deeplink: String?, sourceActivity: Activity): Intent {
        return deeplink?.let {
            createDeeplinkIntent(
                uriString =
                deeplink, extras = null, sourceTrack = null,
                sourceActivity = sourceActivity
            )
        } ?: Intent()
    }

    /**
     * The email is read before any prefs are cleared, so it is still added when keepUserInfo is
     * false. Both branches use the current extras, or a new bundle, and write them back with
     * putExtras. A null email is stored as a null "email" value.
     */
    open fun Intent.setupPrefilledRelogin(keepUserInfo: Boolean) {
        val email: String? = credentialStore.getStoredEmail()
        // marker flag for the relogin flow
        putExtra("is_deep_link_flag", true)
        // additional data required to relogin a user
        val loginHintRequired = if (keepUserInfo) {
            extras ?: Bundle()
        } else {
            credentialStore.credentialPrefs.clear()
            extras ?: Bundle()
        }
        loginHintRequired.putString("email", email)
        putExtras(loginHintRequired)

    }

    companion object {
        /**
         * Static so callers without a helper can switch to the track tab. It reorders any existing
         * instance to the front without animation, and fromBottomNavigation defaults to true.
         */
        fun goToHome(sourceActivity: Activity, fromBottomNavigation: Boolean = true) {
            HensonNavigator.gotoTrackActivity(sourceActivity)
                .fromBottomNavigation(fromBottomNavigation)
                .build()
                .also { localIntent ->
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    sourceActivity.startActivity(localIntent)
                    sourceActivity.overridePendingTransition(0, 0)
                }
        }
    }
}
