/*
 * Persists the dark mode choice as its DarkModeOption ordinal in a private preferences file,
 * falling back to SYSTEM when nothing is stored.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class DarkModeSharePreference(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("DARK_THEME_PREFS", Context.MODE_PRIVATE)

    fun getDarkMode(): DarkModeOption {
        val default = DEFAULT_DARK_MODE
        val ordinal = preferences.getInt(PREF_DARK_MODE, default.ordinal)
        // Stored numbers are positions in DarkModeOption, so reordering the enum remaps saved
        // choices, and a number past its end throws.
        return DarkModeOption.values()[ordinal]
    }

    fun setDarkMode(option: DarkModeOption) {
        preferences.edit().putInt(PREF_DARK_MODE, option.ordinal).apply()
    }


    companion object {
        private val DEFAULT_DARK_MODE = DarkModeOption.SYSTEM
        private const val PREF_DARK_MODE = "PREF_DARK_MODE"
    }
}
