/*
 * Keeps one pending deep link in shared preferences until it is used. Setting the property stores
 * the link, and reading it returns the link and clears the stored value, so each stored link is
 * handed out once.
 */
package au.com.zenroto.android.feature.app.data.deeplink

import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class PendingDeeplinkManager(
    private val appPreferences: AppPreferences
) : IPendingDeeplinkManager {

    override var pendingDeeplink: String?
        get() {
            val result = appPreferences.sharedPreferences.getString(DEEPLINK_KEY, null)

            // The value is cleared only when one exists; clearing calls the setter with null, so a
            // second read returns null.
            if (result != null) {
                pendingDeeplink = null
            }

            return result
        }

        set(value) {
            appPreferences.sharedPreferences.edit().putString(
                DEEPLINK_KEY, value
            ).apply()
        }

    companion object {
        private const val DEEPLINK_KEY = "PENDING_DEEPLINK"
    }
}
