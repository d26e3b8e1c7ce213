/*
 * Holds an auth manager, credential store and logger as a singleton object, filled by Toothpick
 * injection from the opened "rootscope" and "appscope" scopes when the object is first used.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.authentication.service.IAuthManager
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.logging.service.ILogger

import javax.inject.Inject

import toothpick.Toothpick

object CSSOAuthTokenProvider {

    @Inject
    lateinit var authManager: IAuthManager
    @Inject
    lateinit var credentialStore: CSSOCredentialStore
    @Inject
    lateinit var logger: ILogger

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

}
