/*
 * Exposes a private preferences file named NPS_PREFS as a singleton with no accessors of its own,
 * so callers read and write it directly.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class NPSPreference(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NPS, Context.MODE_PRIVATE)

    companion object {
        private const val  PREFS_NPS = "NPS_PREFS"
    }
}
