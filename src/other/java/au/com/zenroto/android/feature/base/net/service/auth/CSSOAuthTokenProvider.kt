/*
 * A singleton that holds an injected credential store, session manager and logger. Injection runs
 * once, on first access of the object, from the scopes rootscope then appscope. Those bindings
 * must therefore exist by then.
 */
package au.com.zenroto.android.feature.base.net.service.auth

import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.logging.service.ILogger
import javax.inject.Inject
import toothpick.Toothpick

object CSSOAuthTokenProvider {

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    @Inject
    lateinit var cssoSessionManager: ISessionManager

    @Inject
    lateinit var logger: ILogger

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

}
