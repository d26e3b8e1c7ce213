package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.res.Configuration

/**
 * The options for dark mode configure.
 * - [SYSTEM]: Use the system settings
 *
 * - [ON]: Always turns dark mode to ON
 * - [OFF]: Always turns dark mode to OFF
 */
enum class DarkModeOption {
    SYSTEM, ON, OFF;

    companion object {
        /**
         * Returns [context] unchanged for [SYSTEM], otherwise a context whose
         * night mode follows the stored option.
         */
        fun getInstance(context: Context): Context {
            val darkModePreference = DarkModeSharePreference(context)
            val option = darkModePreference.getDarkMode()
            return when (option) {
                SYSTEM -> context
                else -> {
                    // Work on a copy so the original context's configuration stays unchanged.
                    val configuration = Configuration(context.resources.configuration)
                    configuration.uiMode =
                        if (darkModePreference.getDarkMode() == ON) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
                    // This is a new context. Only resources loaded through it see the forced night
                    // mode.
                    return context.createConfigurationContext(configuration)
                }
            }
        }
    }

}
