/*
 * Keeps at most one pending deep link in the app's shared preferences under PENDING_DEEPLINK and
 * hands it out once, because reading it clears it.
 */
package au.com.zenroto.android.feature.base.deeplink

import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class PendingDeeplinkManager(private val appPreferences: AppPreferences) :
    IPendingDeeplinkManager {

    /**
     * Read-once: a stored value is returned and the key is cleared in the same call. When nothing
     * is stored, the call returns null and writes nothing.
     */
    override fun getPendingDeeplink(): String? {
        return appPreferences.getPreferences().getString(PENDING_DEEPLINK, null)?.also {
            setPendingDeeplink(null)
        }
    }

    override fun setPendingDeeplink(deeplink: String?) {
        // A null deeplink removes the key. apply updates the in-memory preferences at once and
        // writes to disk asynchronously.
        appPreferences.getPreferences().edit().putString(PENDING_DEEPLINK, deeplink).apply()
    }

    companion object {
        const val PENDING_DEEPLINK = "PENDING_DEEPLINK"
    }
}
