/*
 * Signs a user in and out by chaining RxJava steps over injected services. login turns the auth
 * call into a Completable that first checks the response status and stores the token and
 * credentials. It then fetches the profile and stores values derived from it: display name,
 * mobile-verified flag, a Base64 PNG QR code and the APCN. logout deregisters the push device
 * token when one exists, then runs the auth logout and clears geofences, each step starting only
 * after the previous one completes. Both flows read and clear state held in the injected
 * credential store and cache preferences.
 */
package au.com.zenroto.android.feature.onereg.authentication.service

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import au.com.zenroto.android.feature.accountdetails.model.CSSOProfile
import au.com.zenroto.android.feature.accountdetails.service.CAMManager
import au.com.zenroto.android.feature.accountdetails.service.ConsumerService
import au.com.zenroto.android.feature.authentication.model.LoginResponse
import au.com.zenroto.android.feature.authentication.service.IAuthManager
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.push.service.PushNotificationManager
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.single.SingleError
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * All collaborators arrive by field injection, so any method called before injection fails on an
 * uninitialized lateinit property.
 */
@Singleton
class SessionManager : ISessionManager {

    @Inject
    lateinit var authManager: IAuthManager

    @Inject
    lateinit var camManager: CAMManager

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    @Inject
    lateinit var playServicesUtil: IPlayServicesUtil

    @Inject
    lateinit var geoFenceManager: IGeoFenceManager<*>

    @Inject
    lateinit var context: Application

    /**
     * No work starts until the returned Completable is subscribed. An error from any step ends the
     * chain, so later writes are skipped.
     */
    override fun login(username: String?, password: String): SingleFlatMapCompletable<*> {
        // A 401 HTTP error from the auth call becomes InvalidCredentialsException; any other
        // error, such as a 500, passes through unchanged.
        val loginSingle = SingleResumeNext<LoginResponse>(authManager.login(username, password)) { t1: Throwable ->
            SingleError<LoginResponse>(
                Functions.justSupplier(
                    if (t1 is HttpException && t1.code() == 401) {
                        InvalidCredentialsException()
                    } else {
                        t1
                    }
                )
            )
        }
        // Runs once the login response arrives. The credential writes below happen immediately
        // inside this function, while the profile request is subscribed only after the status step
        // completes, so a failed status never reaches the profile step.
        return SingleFlatMapCompletable<LoginResponse>(loginSingle) { loginResponse: LoginResponse ->
            val loginCompletable: Completable = if (!loginResponse.status.isNullOrEmpty() &&
                "Success".equals(loginResponse.status, ignoreCase = true)
            ) {
                val username1 = credentialStore.getUserName()
                // The != check is null-safe: if both the stored and the given user names are null,
                // nothing is cleared. Logging in as a different user first wipes cached responses
                // and all stored credentials, so no data from the previous account is kept.
                if (username != username1) {
                    cachedResponseSharePreference.preference.clearAll()
                    credentialStore.clear()
                }
                // These writes happen only for a case-insensitive "Success" status. For example,
                // "SUCCESS" passes, while a null or empty status goes to the error branch.
                credentialStore.edit().setToken(loginResponse.token)
                credentialStore.edit().setUserName(username)
                credentialStore.edit().setPassword(password)
                pushNotificationManager.updateToken(null)
                Completable.complete()
            } else {
                // A response that arrives but lacks the success status still fails as invalid
                // credentials.
                Completable.error(InvalidCredentialsException())
            }

            val consumerServiceUtil: ConsumerService = camManager.consumerService.value
            // Any profile error is replaced by GenericErrorException, hiding the original cause.
            // The Supplier creates a fresh exception for each subscriber.
            val profileCompletable = consumerServiceUtil.getProfile().onErrorResumeNext {
                Observable.error<CSSOProfile>(Supplier { GenericErrorException() })
            }.flatMapCompletable { profile ->
                credentialStore.edit().setDisplayName(profile.getFirstName())

                // Mobile Verification
                val mobile = profile.getVerifiedMobile()
                // A verified mobile counts only when non-blank, so an empty or whitespace-only
                // value stores false.
                val mobileVerified = !mobile.isNullOrBlank()
                credentialStore.edit().setMobileVerified(mobileVerified)

                // QR Code
                val mypost = qrCodeUtil.generateMyPostId(
                    profile.getApcn(),
                    profile.getFirstName(),
                    profile.getLastName()
                )
                // The QR code is built before the APCN check below, so it is generated even when
                // that check then clears the store.
                val bitmap = qrCodeUtil.generateQRCodeBitmap(mypost)

                if (bitmap != null) {
                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, and Base64.DEFAULT inserts line breaks into the encoded
                    // text. When no bitmap was produced, no QR code is stored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val b = baos.toByteArray()
                    val encodedImage: String = Base64.encodeToString(b, Base64.DEFAULT)
                    credentialStore.edit().setQrCode(encodedImage)
                }

                // check the response
                val apcn = profile.getApcn()
                // A blank APCN clears every credential written above, token included, and fails
                // the login. Otherwise the APCN is saved last and the chain completes.
                if (apcn.isNullOrBlank()) {
                    credentialStore.clear()
                    return@flatMapCompletable Completable.error(GenericErrorException())
                } else {
                    credentialStore.setAPCN(apcn)
                    return@flatMapCompletable Completable.complete()
                }
            }
            loginCompletable.andThen(profileCompletable)
        }
    }

    /**
     * The device token is read when logout is called, not when the result is subscribed. logout2
     * and clearFences are also called here while the chain is built, but their completables run
     * only after the previous step completes, and an error stops the rest.
     */
    override fun logout(forceClearCache: Boolean): CompletableAndThenCompletable {
        // Unregister from push notifications
        val deviceToken: String? = pushNotificationManager.getDeviceToken()

        // Without a stored token there is nothing to deregister, so this step completes at once;
        // with a token, deregistration is subscribed on the IO scheduler.
        val unregisterPushNotificationsCompletable: Completable = if (deviceToken != null) {
            val service = pushNotificationManager.deviceRegistrationManager.getService()
            service.deregisterDevice(deviceToken)
                .o()
                .subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }

        val deleteTokenCompletable = unregisterPushNotificationsCompletable
            .andThen(authManager.logout2(forceClearCache))
            .andThen(geoFenceManager.clearFences())
        // The no-op action adds no work after the chain; wrapping it gives the concrete return
        // type the interface declares.
        return CompletableAndThenCompletable(
            deleteTokenCompletable,
            CompletableFromAction {}
        )
    }

    inner class ShouldFinishUpException : Throwable()
    /**
     * This is an inner class, so each instance holds a reference to this SessionManager and can
     * only be created through one. InvalidCredentialsException is nested instead and needs no
     * instance.
     */
    inner class GenericErrorException : Throwable()
    class InvalidCredentialsException : Throwable()
}
