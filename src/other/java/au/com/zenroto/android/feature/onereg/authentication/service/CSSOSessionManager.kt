/*
 * Signs a user in and out against the CSSO auth service and keeps the local session in step. login
 * fetches a session and maps failures to the nested exceptions. It then saves the token, username
 * and password, and loads consumer details to store a QR image and set the scope before emitting
 * Login. logout2 deregisters the push token, logs out on the server unless the auth0 flag is on,
 * wipes stored credentials and cache, emits Logout and syncs the wearable. Both flows share
 * credentialStore, the cached-response store and the events subject.
 */
package au.com.zenroto.android.feature.onereg.authentication.service

import android.app.Activity
import android.graphics.Bitmap
import android.util.Base64
import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.model.CSSOLogout
import au.com.zenroto.android.feature.authentication.model.Credentials
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.WidgetUpdater
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.push.service.PushNotificationManager
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager
import au.com.zenroto.android.feature.wear.base.service.WearSyncHelper
import au.com.zenroto.android.feature.wear.login.model.WearLoginStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import timber.log.Timber

@Singleton
open class CSSOSessionManager: ISessionManager {

    @Inject
    lateinit var postApi: PostAPI

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var geoFenceManager: IGeoFenceManager<*>

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var wearCommunicationHelper: WearSyncHelper

    @Inject
    lateinit var localAppConfigManager: ILocalAppConfigManager

    /**
     * Hot subject: subscribers get only events emitted after they subscribe, Login carrying the
     * apcn and Logout from logout2.
     */
    private val events: PublishSubject<ISessionManager.Event> = PublishSubject.create()

    /**
     * Built on first access to value, so postApi must already be injected; later calls reuse the
     * same service.
     */
    private val authService: Lazy<AuthService> = lazy {
        postApi.createService(AuthService::class.java)
    }

    /**
     * Returns a [PublishSubject] that emits [ISessionManager.Event]s for the current session.
     *
     * @return a [PublishSubject] that emits [ISessionManager.Event]s for the current session.
     */
    final override fun events(): PublishSubject<ISessionManager.Event> {
        return this.events
    }

    /**
     * CSSO login and persist credentials.
     * @param username Username.
     * @param password Password.
     */
    final override fun login(username: String?, password: String): Completable =
        authService
            .value
            .getSession(Credentials(username, password))
            .doAfterTerminate {
                clearSession()
            }
            .onErrorResumeNext {throwable ->
                if (throwable is HttpException && throwable.code() == 401) {
                    // Only HTTP 401 becomes InvalidCredentialsException; other errors reach the
                    // caller unchanged.
                    Single.error(InvalidCredentialsException())
                } else Single.error(throwable)
            }
            .flatMapCompletable { loginResponse ->
                val loginResult = if (loginResponse.status.isNullOrEmpty() || !"Success".equals(loginResponse.status, true)) {
                    Completable.error(InvalidCredentialsException())
                } else {
                    // A different user from the stored one wipes the cached responses and all
                    // stored credentials first, so the previous account's data is not kept.
                    if (username != credentialStore.usernameStore.load()) {
                        cachedResponseSharePreference.clearCache()
                        credentialStore.clear()
                    }

                    // These are saved before consumer details are fetched, so they stay stored if
                    // that fetch fails; only the blank-apcn case below clears them.
                    credentialStore.secondaryStore.saveToken(loginResponse.token)
                    credentialStore.usernameStore.save(username)
                    credentialStore.tertiaryStore.savePassword(password)
                    pushNotificationManager.registerToken(null)
                    Completable.complete()
                }

                // andThen subscribes to the consumer-details step only after loginResult
                // completes, so a rejected status stops the chain there.
                loginResult
                    .andThen(
                        consumerDetailsManager
                            .fetchConsumerDetails()
                            .onErrorResumeNext {
                                // the login fails when the consumer details can't be fetched
                                Observable.error { ShouldFinishUpException() }
                            }
                            .flatMapCompletable { consumerDetails ->
                                credentialStore.setDisplayName(consumerDetails.firstName)
                                val encodedData = qrCodeUtil.generateMyPostId(consumerDetails.apcn, consumerDetails.firstName, consumerDetails.lastName)
                                // When no bitmap is returned, no image is stored and login carries
                                // on.
                                qrCodeUtil.generateQRCodeBitmap(encodedData)?.let {
                                    val stream = ByteArrayOutputStream()
                                    // Lossless PNG, then Base64 with DEFAULT flags, which wrap
                                    // lines, is what setRefreshToken receives.
                                    it.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                    credentialStore.setRefreshToken(
                                        Base64.encodeToString(
                                            stream.toByteArray(),
                                            Base64.DEFAULT
                                        )
                                    )
                                }

                                val apcn = consumerDetails.apcn
                                // A null or blank apcn clears every credential saved above and
                                // fails with GenericErrorException, and no Login event is emitted.
                                if (apcn.isNullOrBlank()) {
                                    credentialStore.clear()
                                    Completable.error(GenericErrorException())
                                } else {
                                    credentialStore.setScope(apcn)
                                    events.onNext(ISessionManager.Event.Login(apcn))
                                    Completable.complete()
                                }
                            }
                    )
                    .andThen(widgetUpdater.refreshAsync())
            }

    /**
     * Syncs the login state of the given credential store to the wearable.
     */
    override fun setCredentialStore(credentialStore: APCredentialStore) {
        // Sends only the login flag of the given store to /loginstatus; the store itself is not
        // kept.
        wearCommunicationHelper.syncDataNow("/loginstatus", WearLoginStatus(credentialStore.isLoggedIn()))
    }

    override fun logout2(activity: Activity?, keepUsername: Boolean): Completable {
        val pushToken = pushNotificationManager.pushToken()
        // Deregistration runs on the io scheduler and its errors are swallowed, so logout never
        // fails at this step.
        val unregisterFromDeviceRegistry = if (pushToken != null) {
            pushNotificationManager.deviceRegistrationManager.deviceRegistrationService.value
                .deregisterDevice(pushToken)
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }

        // With auth0 on, no server call is made; a server error is replaced by an empty CSSOLogout
        // so local cleanup still runs.
        val unlinkCSSO =
            (if (localAppConfigManager.isFeatureEnabled("auth0"))
                Single.just(CSSOLogout())
            else
                authService.value.logout("AP_APP_ID"))
                .onErrorReturnItem(CSSOLogout())

        return unregisterFromDeviceRegistry
            .andThen(unlinkCSSO.flatMapCompletable {


                Timber.d("Logout , clear csso credentials")
                // keep the username only when asked to
                val oldMail = if (keepUsername) credentialStore.usernameStore.load() else ""
                credentialStore.clear()
                credentialStore.usernameStore.save(oldMail)
                cachedResponseSharePreference.clearCache()

                // Consignment notifications are turned on and push notifications off.
                appPreferences.putBoolean2("CONSIGNMENT_NOTIFICATION_PREFERENCE", true)
                appPreferences.putBoolean2("PUSH_NOTIFICATION_PREFERENCE", false)

                // Emitted after clearing, then the wearable gets the cleared store's login flag.
                events.onNext(ISessionManager.Event.Logout())
                setCredentialStore(credentialStore)
                Completable.complete()
            })
            .andThen(widgetUpdater.refreshAsync())
            .andThen(geoFenceManager.scheduleUpdates())
            .andThen(Completable.fromAction { })

    }

    override fun clearSession() {
    }


    inner class GenericErrorException : Throwable()
    inner class ShouldFinishUpException : Throwable()
    class InvalidCredentialsException : Throwable()

}
