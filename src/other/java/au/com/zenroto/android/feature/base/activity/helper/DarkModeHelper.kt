/*
 * Maps the stored dark mode preference to an AppCompat night mode, and reads whether the current
 * configuration is in night mode.
 */
package au.com.zenroto.android.feature.base.activity.helper

import android.content.res.Configuration
import android.content.res.Resources

import androidx.appcompat.app.AppCompatDelegate

import au.com.zenroto.android.feature.base.sharedprefs.DarkModeOption

fun DarkModeOption.getMode(): Int {
    return when(this) {
        DarkModeOption.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        DarkModeOption.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}

fun Resources.isDarkModeOn(): Boolean {
    val nightModeFlags = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED return false.
    return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}
