/*
 * Builds an Auth0 account from the client ID and domain kept in the app settings preferences, and
 * gives it its own networking client.
 */
package au.com.zenroto.android.feature.auth0.data

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum

import com.auth0.android.Auth0
import com.auth0.android.request.DefaultClient

import javax.inject.Inject
import javax.inject.Provider

class Auth0AccountProvider : Provider<Auth0> {

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * apiPrefs must be injected before get is called, or the lateinit read throws; every call
     * builds a new instance whose client has a 7 second connect timeout.
     */
    override fun get(): Auth0 {

        val clientId = apiPrefs.getString(AppSettingsEnum.AUTH0_CLIENT_ID)
        val domain = apiPrefs.getString(AppSettingsEnum.AUTH0_DOMAIN)

        return Auth0(clientId, domain).apply {
            networkingClient = DefaultClient(
                    connectTimeout = 7,
                    readTimeout = 0
            )
        }
    }
}
