/*
 * Supplies the APSharedPreferences used for credentials, always returning the secure store. When
 * the legacy store still holds both USERNAME and PASSWORD, it first clears the cached-response
 * file. It then copies the token, timestamps, user fields and KNOWN_TOKEN across, and wipes the
 * legacy file and the legacy store's secure file. The wipe removes those keys, so later calls skip
 * the copy.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AuthSharePreferenceProvider : Provider<APSharedPreferences> {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var appconfigManager: ILocalAppConfigManager

    @Inject
    lateinit var cssoSharePreference: CSSOSharePreference

    @Inject
    lateinit var secureSharePreference: SecureSharePreference

    override fun get(): APSharedPreferences {
        // This migration check runs on every call (safe-guard)
        // If the legacy preferences contain USERNAME and PASSWORD, run migration

        CSSOSharePreferenceMigrator(cssoSharePreference, secureSharePreference)

        cssoSharePreference.sharedPreferences.run {
            if (contains("PASSWORD") && contains("USERNAME")) {
                context.getSharedPreferences("CACHED_RESPONSE_PREFS", Context.MODE_PRIVATE).edit().clear().apply()
                val token = cssoSharePreference.token
                secureSharePreference.getSessionPrefs().edit().putString("TOKEN", token).apply()
                // A non-blank legacy token is stamped with the current time as its creation time;
                // an empty or null one gets 0.
                val creationTime = if (!token.isNullOrBlank()) System.currentTimeMillis() else 0
                secureSharePreference.getSessionPrefs().edit().putLong("PREF_TOKEN_CREATION_TIME", creationTime).apply()
                // Reset to 0, clearing any invalidation time already held in the secure store.
                secureSharePreference.tokenUnauthorized = 0

                secureSharePreference.username = cssoSharePreference.username
                val password = cssoSharePreference.password
                secureSharePreference.getUserPrefs().edit().putString("PASSWORD", password).apply()

                secureSharePreference.custNr = cssoSharePreference.custNr
                // The legacy getter yields "" when its own token is blank, so a logged-out legacy
                // user migrates with an empty display name.
                secureSharePreference.displayName = cssoSharePreference.displayName
                secureSharePreference.apcnQrImage = cssoSharePreference.apcnQrImage

                val knownToken = cssoSharePreference.getSessionPrefs().getString("KNOWN_TOKEN", "")
                secureSharePreference.getSessionPrefs().edit().putString("KNOWN_TOKEN", knownToken).apply()

                secureSharePreference.mpbName = cssoSharePreference.mpbName
                // clear legacy sharedpreference
                edit().run {
                    clear().apply()
                }

                // clear secureSharePreference
                cssoSharePreference.secureSharedPreference.edit {
                    clear()
                }
            }
        }

        return secureSharePreference
    }
}
