/*
 * Extends CSSOSessionManager so it always uses the repository's Auth0 credential store and adds an
 * Auth0 step to logout. When an activity is given, logout first signs out through the repository.
 * It then runs the parent's logout and stops the session, with the whole chain subscribed on the
 * io scheduler.
 */
package au.com.zenroto.android.feature.onereg.authentication.service

import android.app.Activity
import au.com.zenroto.android.feature.auth0.AuthenticationRepository
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
open class Auth0SessionManager : CSSOSessionManager() {

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    final override fun setCredentialStore(credentialStore: APCredentialStore) {
        // The argument is ignored, and the repository's Auth0 store is always passed to the
        // parent.
        super.setCredentialStore(authenticationRepository.auth0CredentialStore)
    }

    final override fun logout(
        activity: Activity?,
        allDevices: Boolean,
    ): Completable {
        val logoutUI = Completable.fromCallable {
            // runBlocking wraps the suspending repository logout and blocks the io thread until
            // that call returns.
            runBlocking {
                activity?.let { authenticationRepository.logout(it) }
            }
        }
        val logoutCSSO = super.logout(null, allDevices)
            .onErrorResumeNext(Function {
                when (it) {
                    is ExpiredRefreshTokenException -> Completable.error(CSSOSessionManager.GenericErrorException())
                    else -> Completable.complete()
                }
            })

        return if (activity != null) {
            logoutUI.andThen(logoutCSSO) // Auth0 logout runs before the CSSO logout
        } else {
            logoutCSSO
        }.doOnComplete { stopSession(null) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a Login event for the stored apcn, registers a null push token and reapplies the
     * store.
     */
    final override fun clearSession() {
        val apcn = authenticationRepository.auth0CredentialStore.credentials.apcn
        events.onNext(ISessionManager.Event.Login(apcn))
        pushNotificationManager.registerToken(null)
        // The inherited store is passed here, but the override above substitutes the Auth0 store
        // anyway.
        setCredentialStore(credentialStore)
    }
}
