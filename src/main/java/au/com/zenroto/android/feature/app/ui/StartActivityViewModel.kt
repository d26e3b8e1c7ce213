/*
 * Drives the launch sequence of StartActivity: it fetches the app config and hands it to a launch
 * helper, checks for a stored legacy session, moves that session to Auth0, checks the Auth0 ID
 * token, and renews credentials, falling back to the universal login page. The coroutines run in
 * the activity's lifecycleScope, so they end with the activity rather than with this view model.
 * Auth0ULPJobWaiter is the shared state between the two flows: getAppConfig cancels any running
 * login job and waits on it, while renewAuth marks a job as running and then completes or fails
 * its waiters.
 */
package au.com.zenroto.android.feature.app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import au.com.zenroto.android.feature.app.ui.helper.AppConfigLaunchHelper
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager
import au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository
import au.com.zenroto.android.feature.auth0.data.getJwtClaim
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.push.data.PushNotificationManager

import co.datadome.sdk.DataDomeSDK

import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.storage.CredentialsManagerException

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst

import timber.log.Timber

internal class StartActivityViewModel :
    BaseViewModel() {

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var appUtil: AppUtil

    @Inject
    lateinit var auth0MigrationManager: Auth0MigrationManager

    @Inject
    lateinit var auth0ULPJobWaiter: Auth0ULPJobWaiter

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var networkChecker: NetworkChecker

    @Inject
    lateinit var playServicesUtil: PlayServicesUtil

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    /**
     * Records the device id, the user and the DataDome cookie with the crash logs.
     */
    fun logUserInfo() {
        // The device id is optional, so its key is set only when an id is returned.
        pushNotificationManager.getDeviceId()?.let { logger.setCustomKey("zenroto.device.id", it) }
        logger.setUserId(credentialStore.getUsername())
        // As with the device id, the cookie key is written only when a cookie exists.
        dataDomeSDK.getCookie()?.let { logger.setCustomKey("datadome.cookie", it) }
    }

    // -- public viewModel functions
    fun getAppConfig(
        activity: StartActivity,
        launchHelper: AppConfigLaunchHelper,
        block: suspend () -> Unit
    ) {
        // Inside the coroutine, this refers to the scope, so the view model is captured here for
        // later use with with(viewModel).
        val viewModel = this
        activity.lifecycleScope.launch {
            // The block runs once the activity reaches CREATED and is cancelled when the activity
            // is destroyed, which also cancels a pending config request.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                try {
                    // Any running login page job is cancelled and then awaited, so the config is
                    // not fetched while that job is still in progress.
                    viewModel.auth0ULPJobWaiter.cancelRunning()
                    viewModel.auth0ULPJobWaiter.waitIfRunning(coroutineContext)

                    with(viewModel) {

                        val fcmToken = pushNotificationManager.getDeviceId()

                        val config = appConfigManager
                            .getAppConfig(fcmToken)
                            .awaitFirst()

                        // The caller's block runs only after the config arrives, and the helper
                        // processes the config only after the block returns.
                        block()
                        launchHelper.process(config)
                    }

                } catch (e: CancellationException) {
                    // Cancellation from the lifecycle or the waiter is only logged, so no error
                    // dialog appears while the activity is being torn down.
                    Timber.w(e)

                } catch (e: Throwable) {
                    Timber.w(e)
                    // The failure message is stored as a custom key so that later crash reports
                    // carry it.
                    viewModel.logger.setCustomKey("appconfig.error", "error in appconfig ${e.message}")

                    // This dialog cannot be dismissed, and its retry button finishes the activity
                    // rather than repeating the request.
                    CustomDialogBuilder(activity).apply {

                        setTitle(R.string.default_error_message)
                        setMessage(R.string.error_whoops_something_went_wrong)

                        setPositiveButton(R.string.retry) {
                            activity.finish()
                        }

                        setCancelable(cancelable = false)
                        show()
                    }
                }
            }
        }
    }

    /**
     * Outcomes of doWeHaveAnActiveToken.
     */
    sealed class Result {
        data object NO : Result()
        data object YES : Result()
        data object SKIP : Result()
    }

    /**
     * The session check at launch: SKIP without a connection, as nothing can be renewed; YES when
     * a session of the legacy login is still stored, to be moved to Auth0; NO otherwise.
     */
    fun doWeHaveAnActiveToken(): Result = when {
        // The connection check comes first, so an offline device gets SKIP even when a legacy
        // session is stored.
        !networkChecker.hasConnection() -> Result.SKIP
        auth0MigrationManager.credentialStore.isLoggedIn() -> Result.YES
        else -> Result.NO
    }

    /**
     * True when the legacy session of a user who has just updated the app was moved to Auth0.
     */
    suspend fun userHasJustUpdated(): Boolean = migrate()

    /**
     * Credentials are processed only when the migration returns them. Any exception from either
     * step is logged and gives false.
     */
    suspend fun migrate(): Boolean = try {
        val auth0Credentials = auth0MigrationManager.migrate()
        authenticationRepository.processCredentials(auth0Credentials)
        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

    /**
     * Make sure auth0 is logged in. This will suppress any errors and just return
     * whether the user's ID token carries a non-empty APCN claim.
     */
    suspend fun ensureAuth0IsLoggedIn(): Boolean = try {
        val (_, idToken) = authenticationRepository.getAccessToken(false)
        // A missing claim yields null, and the == true at the end of the expression turns that
        // null into false.
        idToken.getJwtClaim("https://zenroto/apcn")?.isNotEmpty()
    } catch (e: CredentialsManagerException) {
        // Even when the call fails, refreshed credentials may come with the exception, and the
        // claim is then read from those instead.
        val credentials = e.refreshedCredentials
        if (credentials != null) {
            credentials.idToken?.getJwtClaim("https://zenroto/apcn")?.isNotEmpty()
        } else {
            Timber.w(e)
            false
        }
    } catch (e: Exception) {
        Timber.w(e)
        false
    } == true

    /**
     * Tries a silent renewal first and opens the universal login page only when the renewal throws
     * an Auth0Exception.
     */
    fun renewAuth(
        activity: StartActivity
    ) {
        activity.lifecycleScope.launch {
            val coroutineScope = this

            try {
                // Try to get the credentials
                val authenticationResult = authenticationRepository.renewAuth0Credentials()

                authenticationRepository.processCredentials(authenticationResult)
            } catch (e: Auth0Exception) {
                Timber.e(e)

                try {
                    // Flag that ULP is running so waiters can wait for it.
                    auth0ULPJobWaiter.apply {
                        // compareAndSet leaves the flag set if it is already true. The scope is
                        // held weakly so that the waiter does not keep this coroutine alive.
                        running.compareAndSet(false, true)
                        jobRef = WeakReference(coroutineScope)
                    }

                    authenticationRepository.launchUniversalLoginPage(activity, emptyMap())

                    // Letting anyone waiting know it is all good, this doesn't represent any state of the ULP
                    auth0ULPJobWaiter.completeWaiters(true)

                } catch (e: Auth0Exception) {
                    // Fail anyone waiting on the ULP.
                    auth0ULPJobWaiter.failWaiters(CancellationException())

                    Timber.e(e)
                } catch (e: Exception) {
                    // Any other failure of the login page also releases waiters with a
                    // CancellationException.
                    auth0ULPJobWaiter.failWaiters(CancellationException())
                    Timber.e(e)
                }

            } catch (e: Exception) {
                // Failures other than Auth0Exception during renewal or processing skip the login
                // page and are only logged.
                Timber.e(e)
            }

            // This is reached after each outcome that a catch block handles, so the next screen
            // opens whether or not renewal succeeded.
            activity.launchNextScreen()
        }
    }
}
