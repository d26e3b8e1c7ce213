/*
 * Reads the saved dark-mode choice from its own private preferences file, falling back to
 * DarkModeOption.SYSTEM when nothing is stored.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class DarkModeSharePreference(context: Context) {

    companion object {
        private const val PREFS_DARK_THEME = "DARK_THEME_PREFS"
        private const val PREF_DARK_MODE = "PREF_DARK_MODE"

        @JvmField
        val defaultOption: DarkModeOption = DarkModeOption.SYSTEM
    }

    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_DARK_THEME, Context.MODE_PRIVATE)

    fun getDarkModeOption(): DarkModeOption {
        val enumOrdinal =
            preferences.getInt(PREF_DARK_MODE, defaultOption.ordinal)
        // The stored int is used as an enum ordinal, so reordering DarkModeOption changes what
        // saved values mean, and a value outside its range throws.
        return DarkModeOption.values()[enumOrdinal]
    }
}
