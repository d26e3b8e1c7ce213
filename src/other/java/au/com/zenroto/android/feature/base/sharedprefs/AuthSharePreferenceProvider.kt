/*
 * Supplies the SecureSharePreference, first moving any credentials still held by
 * CSSOSharePreference into it. Every get() call checks, but copying happens only when the CSSO
 * file holds both username and password keys; afterwards the CSSO file is wiped, so later calls
 * skip the copy and just return the same store.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.app.Application
import android.content.Context

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AuthSharePreferenceProvider : Provider<SecureSharePreference> {

    @Inject lateinit var context: Application
    @Inject lateinit var secureSharePreference: SecureSharePreference
    @Inject lateinit var cssoSharePreference: CSSOSharePreference
    @Inject lateinit var appconfigManager: ILocalAppConfigManager

    // moves credentials left in the CSSO preferences over to the secure preferences
    override fun get(): SecureSharePreference {
        val csso = cssoSharePreference
        val ssp = secureSharePreference
        if (csso.hasCredentials()) {
            // drop cached responses before the credentials are moved over
            context.getSharedPreferences("CACHED_RESPONSE_PREFS", Context.MODE_PRIVATE).edit().clear().apply()
            ssp.saveToken(csso.token)
            ssp.setUsername(csso.username)
            ssp.setPassword(csso.password)
            ssp.setCustNr(csso.custNr)
            ssp.displayName = csso.displayName
            ssp.setApcnQrImage(csso.apcnQrImage)
            ssp.setKnownToken(csso.knownToken)
            ssp.setMpbName(csso.mpbName)
            // The secure wrapper writes into this same file, so clearing it already drops the
            // encrypted values and the key salt; the second clear also resets the wrapper's cached
            // key.
            csso.preferences.edit().clear().apply()
            csso.securePreferences.edit().clear().apply()
        }
        return ssp
    }
}
