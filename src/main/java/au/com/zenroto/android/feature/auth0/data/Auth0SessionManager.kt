/*
 * Handles signing the user in and out and reports it. logout may first run the Auth0 logout
 * through the repository, then runs an internal chain: push-device deregistration, LogoutTask, a
 * widget update, geofence removal and IndexedAction(5). After that comes SwitchingCallback on
 * completion, all subscribed on the IO scheduler. login publishes a Login event carrying the
 * profile's apcn, registers the push token and syncs the wear login status. The collaborators are
 * lateinit injected fields, so they must be set before either method runs.
 */
package au.com.zenroto.android.feature.auth0.data

import android.app.Activity

import actions.IndexedAction
import app.callbacks.SwitchingCallback
import app.session.logout.LogoutTask

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.WidgetUpdater
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.data.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import au.com.zenroto.android.feature.geofence.data.IGeoFenceManager
import au.com.zenroto.android.feature.push.data.PushNotificationManager
import au.com.zenroto.android.feature.wear.data.IWearSyncHelper
import au.com.zenroto.android.feature.wear.login.model.WearLoginStatus

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

@Singleton
open class Auth0SessionManager() : ISessionManager {

    /**
     * Hot subject with no replay: subscribers see only events emitted after they subscribe.
     */
    final override val events: PublishSubject<ISessionManager.Event> = PublishSubject.create()

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var wearCommunicationHelper: IWearSyncHelper

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    lateinit var geoFenceManager: IGeoFenceManager<*>

    @Inject
    lateinit var localAppConfigManager: ILocalAppConfigManager

    final override fun updateWearLoginStatus(store: APCredentialStore) {
        wearCommunicationHelper.syncDataNow("/loginstatus", WearLoginStatus(store.isLoggedIn()))
    }

    final override fun logout(
        activity: Activity?,
        canIgnorePilotConfigErrors: Boolean
    ): Completable {
        // Ends the Auth0 session; only chained in when an activity is available.
        val auth0LogoutCompletable = Completable.fromCallable {
            // runBlocking parks the calling thread until the suspend logout returns, and the
            // subscribeOn below puts that on an IO thread. A failure here is not handled by the
            // onErrorResumeNext below, so it fails the returned Completable.
            runBlocking { activity?.let { authenticationRepository.logout(it) } }
        }

        val internalLogoutCompletable = buildLogoutCompletable(
            canIgnorePilotConfigErrors = canIgnorePilotConfigErrors
        ).onErrorResumeNext { throwable ->
            if (throwable is ExpiredRefreshTokenException) {
                // Only an expired refresh token surfaces as an error, swapped for
                // GenericErrorException; any other failure of the internal logout becomes normal
                // completion.
                Completable.error(GenericErrorException())
            } else {
                Completable.complete()
            }
        }

        val resultantCompletable = if (activity != null) {
            auth0LogoutCompletable.andThen(internalLogoutCompletable)
        } else {
            internalLogoutCompletable
        }

        return resultantCompletable
            .doOnComplete(SwitchingCallback(this, 4))
            .subscribeOn(Schedulers.io())
    }

    final override fun login() {
        val apcn = authenticationRepository.auth0CredentialStore.profile.apcn
        events.onNext(ISessionManager.Event.Login(apcn))
        pushNotificationManager.registerToken(null)
        updateWearLoginStatus(credentialStore)
    }

    fun buildLogoutCompletable(canIgnorePilotConfigErrors: Boolean): Completable {
        val logoutTask = LogoutTask(canIgnorePilotConfigErrors, this)
        val logoutTaskCompletable = Completable.fromCallable(logoutTask)

        // With no device id there is nothing to deregister, so the chain starts from an
        // already-completed Completable.
        val token: String? = pushNotificationManager.getDeviceId()
        var other: Completable = Completable.complete()

        if (token != null) {
            // Errors while deregistering the device are swallowed so the logout carries on.
            other = pushNotificationManager.deviceRegistrationManager.registrationService.value
                .deregisterDevice(token)
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
        }

        // Steps run strictly in order, and an error in any step after deregistration skips the
        // rest. The widget and geofence Completables are obtained when this method is called, but
        // each is subscribed only after the previous step completes.
        return other
            .andThen(logoutTaskCompletable)
            .andThen(widgetUpdater.updateAsync())
            .andThen(geoFenceManager.unregisterFences())
            .andThen(Completable.fromAction(IndexedAction(5)))
    }

    class GenericErrorException : Throwable()
}
