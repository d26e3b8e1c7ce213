/*
 * Drives the start screen's sign-in and setup: it turns stored legacy credentials into Auth0
 * credentials, renews tokens or falls back to the universal login page, checks login by reading a
 * JWT claim, and loads app config while the activity is started. renewAuth and getAppConfig share
 * auth0ULPJobWaiter: renewAuth marks it running and later resumes or fails its waiters, and
 * getAppConfig waits on it before it fetches config. All dependencies are field-injected lateinit
 * properties, so they must be injected before any method runs.
 */
package au.com.zenroto.android.feature.base

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter
import au.com.zenroto.android.feature.auth0.AuthenticationRepository
import au.com.zenroto.android.feature.auth0.getJwtClaim
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.onereg.authentication.service.AuthService
import au.com.zenroto.android.feature.push.service.PushNotificationManager

import co.datadome.sdk.DataDomeSDK

import com.auth0.android.Auth0Exception
import com.auth0.android.result.Credentials
import com.google.gson.GsonBuilder

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.rx3.awaitFirst

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import timber.log.Timber

internal class StartActivityViewModel : BaseViewModel() {
    @Inject
    internal lateinit var appConfigManager: IAppConfigManager

    @Inject
    internal lateinit var localAppConfigManager: ILocalAppConfigManager

    @Inject
    internal lateinit var auth0ULPJobWaiter: Auth0ULPJobWaiter

    @Inject
    internal lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    internal lateinit var credentialStore: CSSOCredentialStore

    @Inject
    internal lateinit var logger: ILogger

    @Inject
    internal lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    internal lateinit var dataDomeSDK: DataDomeSDK.Builder

    @Inject
    internal lateinit var postApi: PostAPI

    @Inject
    internal lateinit var networkChecker: NetworkChecker

    @Inject
    internal lateinit var playServicesUtil: PlayServicesUtil

    /**
     * Built on first use in migrate, then the same instance is reused.
     */
    private val authService: AuthService by lazy {
        postApi.createService(AuthService::class.java)
    }

    /**
     * Sends the platform tag and the stored username and tertiary value, each empty when unset,
     * then parses the body with the custom deserializer; every exception gives false. If
     * processCredentials throws, the store has already been cleared when false is returned.
     */
    suspend fun migrate(): Boolean = try {
        val gson = GsonBuilder()
            .b(Auth0MigrationDeserializer(), Credentials::class.java)
            .create()
        val auth0Credentials = authService
            .migrate(
                "ANDROID",
                au.com.zenroto.android.feature.authentication.model.Credentials(
                    credentialStore.usernameStore.read() ?: "",
                    credentialStore.tertiaryStore.readValue() ?: ""
                )
            )
            .body()?.string().let {
                gson.c(Credentials::class.java, it)
            }
        val migratedCredentials = auth0Credentials!!
        credentialStore.clear()
        // A null parse result throws above, before the store is cleared, and is caught below, so
        // migrate returns false.
        authenticationRepository.processCredentials(migratedCredentials)
        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

    /**
     * onAuthRenewed runs once after any Exception, so the activity always continues, whether
     * renewal worked, the login page succeeded, or both failed.
     */
    suspend fun renewAuth(activity: StartActivity) {
        // If the credentials cannot be renewed, fall back to the ULP page.
        try {
            val credentials = authenticationRepository.renewAuth0Credentials()
            authenticationRepository.processCredentials(credentials)
        } catch (e: Auth0Exception) {
            // could not renew the Auth token. Throw up the ULP page.
            Timber.e(e)
            try {
                // The result is ignored, so running ends up true either way, and getAppConfig's
                // waitIfRunning holds the config fetch until the login page finishes.
                auth0ULPJobWaiter.running.compareAndSet(false, true)
                authenticationRepository.launchUniversalLoginPage(activity, mapOf())
                // resume suspended coroutines waiting for login
                auth0ULPJobWaiter.resumeAll(true)
            } catch (e: Auth0Exception) {
                // Terminate any suspended threads waiting for login.
                auth0ULPJobWaiter.failAll(CancellationException())
                Timber.e(e)
            } catch (e: Exception) {
                auth0ULPJobWaiter.failAll(CancellationException())
                Timber.e(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        activity.onAuthRenewed()
    }

    suspend fun isAuth0LoggedIn(): Boolean = try {
        // The second component of the access-token result is read for the claim; a null or empty
        // claim, or any thrown exception, counts as logged out.
        getJwtClaim(authenticationRepository.getAccessToken2().component2(), "https://zenroto/apcn").let {
            it != null && it.isNotEmpty()
        }
    } catch (e: Exception) {
        Timber.w(e)
        false
    }

    /**
     * State is read from the model argument, not this. repeatOnLifecycle restarts the block every
     * time the activity reaches STARTED and cancels it when the activity drops below, so config
     * may be fetched several times. The call does not return until the lifecycle is destroyed.
     */
    suspend fun getAppConfig(
        helper: AppConfigLaunchHelper,
        activity: StartActivity,
        model: StartActivityViewModel,
        function: suspend () -> Unit
    ) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                model.auth0ULPJobWaiter.waitIfRunning(this.coroutineContext)
                val config = model.appConfigManager
                    .getAppConfig2(model.pushNotificationManager.deviceId).awaitFirst()
                // function runs after the config arrives but before processAppConfig sees it.
                function.invoke()
                helper.processAppConfig(config)
            } catch (e: CancellationException) {
                Timber.w(e)
            } catch (e: Throwable) {
                Timber.w(e)
                // Any other failure is recorded, then a dialog that cannot be dismissed offers
                // only OK, which finishes the activity.
                model.logger.setCustomKey("appconfig.error", "error in appconfig ${e.message}")
                CustomDialogBuilder(activity).run {
                    setTitleRes(au.com.zenroto.android.R.string.error)
                    setMessageRes(au.com.zenroto.android.R.string.config_not_found)
                    positiveButtonRes(au.com.zenroto.android.R.string.button_ok) {
                        activity.finish()
                    }
                    setCancelable(false)
                    show()
                }
            }
        }
    }

    /**
     * data object gives each of the three singletons a readable toString and equality by type.
     */
    sealed interface Result {
        data object NO : Result

        data object SKIP : Result

        data object YES : Result
    }
}
