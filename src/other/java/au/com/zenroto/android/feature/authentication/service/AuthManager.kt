/*
 * Signs the user in and out through AuthService and keeps login state in the CSSO credential
 * store. It reports each change on the events subject. Both login and logout push the current
 * login status to the watch after their work. The watch therefore gets isLoggedIn() as it stands
 * after credentials change. The service is built lazily from api on first use.
 */
package au.com.zenroto.android.feature.authentication.service

import au.com.zenroto.android.feature.authentication.model.Credentials
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.wear.base.service.WearSyncHelper
import au.com.zenroto.android.feature.wear.base.service.WearSyncable
import au.com.zenroto.android.feature.wear.login.model.WearLoginStatus

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class AuthManager : IAuthManager, WearSyncable<Void> {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var cssoCredentialStore: CSSOCredentialStore

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var wearCommunicationHelper: WearSyncHelper

    override val events = PublishSubject.create<IAuthManager.Event>()

    private val authService by lazy {
        api.createService(AuthService::class.java) as AuthService
    }

    /**
     * A null or blank stored value falls back to "anonymous", so callers always get a non-blank
     * string.
     */
    override val apcn get() = cssoCredentialStore.getApcn().takeIf { !it.isNullOrBlank() } ?: "anonymous"

    override fun logout2(clear: Boolean) =
        authService.logout("AP_APP_ID")
            .ignoreElement()
            .o()
            .l {
                // Credentials and cached responses are wiped only when clear is true. The Logout
                // event and the wear sync below run either way.
                if (clear) {
                    cssoCredentialStore.clearCreds()
                    cachedResponseSharePreference.deleteAll()
                }
                events.onNext(IAuthManager.Event.Logout())
                syncToWear(null)
            }

    override fun isLoggedIn(): Boolean {
        return cssoCredentialStore.hasCredentials()
    }

    /**
     * A null username is sent as an empty string in the credentials body.
     */
    override fun login(username: String?, password: String) =
        authService.getSession(Credentials(username.orEmpty(), password))
            .doAfterSuccess {
                // The Login event carries apcn, which is "anonymous" if no APCN is stored at that
                // moment.
                events.onNext(IAuthManager.Event.Login(apcn))
            }
            .doAfterTerminate {
                syncToWear(null)
            }

    /**
     * Sync the login status to the watch when the user logs in/out
     */
    override fun syncToWear(vararg arg: Void?) {
        // The vararg is ignored. The payload is always the current isLoggedIn() result, sent on
        // the "/loginstatus" path.
        wearCommunicationHelper.syncDataNow("/loginstatus", WearLoginStatus(isLoggedIn()))
    }
}
