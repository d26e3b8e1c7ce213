/*
 * Builds an Auth0 account object from the client ID and domain held in the API settings, making a
 * new instance on each get call.
 */
package au.com.zenroto.android.feature.auth0

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum

import com.auth0.android.Auth0
import com.auth0.android.request.DefaultClient

import javax.inject.Inject
import javax.inject.Provider

class Auth0AccountProvider : Provider<Auth0> {

    @Inject
    lateinit var apiPrefs: ApiPrefs

    override fun get(): Auth0 {
        val clientId = apiPrefs.getSetting(AppSettingsEnum.AUTH0_CLIENT_ID)
        val domain = apiPrefs.getSetting(AppSettingsEnum.AUTH0_DOMAIN)
        val auth0 = Auth0(clientId, domain).apply {
            // Swaps in a DefaultClient before returning, so API clients built on this account use
            // it for their requests.
            networkingClient = DefaultClient(7)
          }
      return auth0
    }
}
