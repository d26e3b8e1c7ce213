/*
 * Sends login and signup through a universal login page, then moves the user to the screen the
 * result calls for. gotoLogin and gotoSignUp pack their data into an Intent and pass it to
 * launchUniversalLoginPage. That method runs in the activity's lifecycle scope and holds
 * auth0ULPJobWaiter while getULPResult waits on the repository. The returned action picks the next
 * step: email verification, SolriRia setup, or dispatch followed by result delivery. Any exception
 * fails every waiter, logs the user out and hands the error to the activity's error consumer.
 */
package au.com.zenroto.android.feature.base.helper

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.HensonNavigator
import au.com.zenroto.android.feature.auth0.Auth0CredentialStore
import au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter
import au.com.zenroto.android.feature.auth0.AuthenticationRepository
import au.com.zenroto.android.feature.auth0.signupParameters
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.activity.navigation.ParcelableString
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.solriria.SolriRiaActivity
import au.com.zenroto.android.feature.solriria.data.Product
import au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Most navigation here acts through the optional activity and does nothing when it is null.
 */
@InjectConstructor
open class Auth0NavigationHelper(
    override val activity: Activity?,
    override val appUtil: AppUtil,
    override val credentialStore: Auth0CredentialStore,
    override val context: Context,
    val sessionManager: ISessionManager,
    val authenticationManager: AuthenticationRepository,
    val pendingDeeplinkManager: IPendingDeeplinkManager,
) : NavigationHelper(
    activity = activity,
    appUtil = appUtil,
    credentialStore = credentialStore,
    context = context
) {

    /**
     * Field-injected after construction, so it must not be used from the constructor; each login
     * page run acquires it first.
     */
    @Inject
    lateinit var auth0ULPJobWaiter: Auth0ULPJobWaiter

    /**
     * Suspends until the repository returns an action; every exception thrown here reaches the
     * catch in launchUniversalLoginPage.
     */
    @Throws(PendingIntent.CanceledException::class, NoNetworkException::class)
    private suspend fun getULPResult(
        activity: Activity,
        params: Map<String, String>,
        requestCode: Int,
        intent: Intent,
        pendingIntent: PendingIntent?
    ) {
        val action = authenticationManager.launchUniversalLoginPage(activity, params)

        // Runs before the action is checked, so a verify-email screen that started the login
        // always closes and never stays under the next screen.
        if (activity is VerifyEmailActivity) {
            activity.finish()
        }

        when (action) {
            AuthenticationRepository.Action.VERIFY_EMAIL -> {
                // Only gotoSignUp sets this extra; after gotoLogin the value is null and null is
                // what gets passed on.
                val nextDestinationDeeplink = intent.getStringExtra("nextDestinationDeeplink")
                pendingDeeplinkManager.setPendingDeeplink(nextDestinationDeeplink)
                activity.startActivity(
                    Intent(activity, VerifyEmailActivity::class.java).apply {
                        putExtra(
                            "request_code",
                            requestCode
                        )
                    }
                )
            }

            // "Signup" must match a Product constant name, or Product.valueOf throws and the
            // caller's catch logs the user out.
            AuthenticationRepository.Action.SIGNUP_CUSTOMER_SETUP -> {
                goToSolriRia(activity, "Signup", requestCode)
            }

            is AuthenticationRepository.Action.LOGIN_SUCCESS -> {
                // Clears the previous session before dispatch so the new login starts from a fresh
                // session.
                sessionManager.clearSession()

                // A request code of -1 gives newTask false; any other value, for example 5, gives
                // true.
                goToDispatch(
                    newTask = requestCode != -1,
                    dispatchType = null,
                    collectionType = null
                )

                // Runs after dispatch has started, so the caller's result listeners fire once the
                // next screen is already launched.
                notifyListeners(pendingIntent, activity, requestCode, intent)
            }
        }
    }

    /**
     * The work runs only if the activity is a LifecycleOwner and is cancelled with that lifecycle;
     * otherwise the call does nothing.
     */
    private fun launchUniversalLoginPage(
        params: Map<String, String> = mapOf(),
        requestCode: Int,
        intent: Intent
    ) {
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            try {
                // The PendingIntent delivers the result to this activity under requestCode, and
                // FLAG_ONE_SHOT lets it be sent only once.
                val pendingIntent =
                    activity?.createPendingResult(
                        requestCode,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT
                    )

                activity?.let {
                    // If getULPResult throws, release is skipped and failAll in the catch ends the
                    // wait instead.
                    auth0ULPJobWaiter.acquire()
                    getULPResult(it, params, requestCode, intent, pendingIntent)
                    auth0ULPJobWaiter.release(false)
                }
            } catch (e: Exception) {
                Timber.e(e)

                auth0ULPJobWaiter.failAll(e)

                activity?.let {
                    logout(it)
                }

                (activity as? BaseActivity)?.errorConsumer?.accept(e)
            }
        }
    }

    /**
     * The steps run in order; the first failure skips the remaining clears and goes to the error
     * consumer.
     */
    private suspend fun logout(activity: Activity) {
        try {
            authenticationManager.logout(activity)
            authenticationManager.secureCredentialsManager.c()
            authenticationManager.auth0CredentialStore.clear()
            authenticationManager.cachedCredentials = null
        } catch (e: Exception) {
            (activity as? BaseActivity)?.errorConsumer?.accept(e)
        }
    }

    @Throws(PendingIntent.CanceledException::class)
    private fun notifyListeners(
        pendingIntent: PendingIntent?,
        activity: Activity,
        requestCode: Int,
        intent: Intent
    ) {
        // Throws CanceledException if the PendingIntent was cancelled, which skips the fragment
        // loop below.
        pendingIntent?.send(Activity.RESULT_OK)

        // Make sure the activity that invokes the login
        // receives the activity results
        (activity as FragmentActivity).supportFragmentManager.fragments.let {
            it.forEach { fragment ->
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, intent)
            }
        }
    }

    override fun goToSolriRia(
        activity: Activity,
        productName: String,
        requestCode: Int,
    ) {
        // Product.valueOf throws IllegalArgumentException for any name that matches no constant.
        val product = Product.valueOf(productName)

        // When already inside SolriRiaActivity, it is finished instead of a second copy being
        // stacked on top.
        if (activity is SolriRiaActivity) {
            activity.finish()
        } else {
            val intent = Intent(activity, SolriRiaActivity::class.java).apply {
                putExtra("product", product.name)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            // A request code of 0 or -1 starts the screen without waiting for a result.
            if (requestCode > 0)
                activity.startActivityForResult(intent, requestCode)
            else activity.startActivity(intent)
        }
    }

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
        activity?.let {
            val intentBuilder =
                HensonNavigator.gotoAddCollectionPointActivity(context)
                    .initialFilterText(filter)
                    .isFromRedirect(isFromRedirect)
                    .showCancelOption(showCancelButton)
                    .showUpButton(showUpButton)
                    .leprechauneProviderClass(leprechauneProviderClass)
                    .onCollectionPointUpdatedListenerClass(collectionPointListenerClass)
                    .source(sourceTrack)


            // The extras lambda is invoked only when an activity exists, and its bundle is merged
            // over the builder's extras.
            it.startActivity(intentBuilder.intent.putExtras(extras.invoke()))
        }
        // The transition override is applied after the start call.
        activity?.overridePendingTransition(R.anim.from_left, android.R.anim.fade_out)
    }

    override fun gotoLogin(
        sourceTrack: String,
        keepUserInfo: Boolean?,
        apiType: APConstants.ZenroToAPIType?,
        requestCode: Int,
        data: Any?
    ) {
        // Only a String or a Parcelable can go into the bundle; a String is wrapped, and any other
        // type becomes null.
        val parcelable: Parcelable? = when (data) {
            is String -> ParcelableString(data)
            is Parcelable -> data
            else -> null
        }

        val bundle = bundleOf("data" to parcelable)

        launchUniversalLoginPage(
            requestCode = requestCode,
            intent = Intent().apply { putExtras(bundle) }
        )
    }

    /**
     * Passes signupParameters to the login page, and the deeplink rides in the Intent until
     * getULPResult reads it.
     */
    override fun gotoSignUp(
        sourceTrack: String,
        requestCode: Int,
        nextDestinationDeeplink: String?
    ) {
        launchUniversalLoginPage(
            params = signupParameters,
            requestCode = requestCode,
            intent = Intent().apply {
                putExtras(
                    bundleOf(
                        "nextDestinationDeeplink" to nextDestinationDeeplink
                    )
                )
            }
        )
    }
}
