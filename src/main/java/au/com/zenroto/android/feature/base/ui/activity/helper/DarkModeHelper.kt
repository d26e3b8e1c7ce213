/*
 * Maps the stored dark-mode preference to an AppCompat night mode, and reads whether the current
 * configuration is in night mode.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper

import android.content.res.Configuration
import android.content.res.Resources

import androidx.appcompat.app.AppCompatDelegate

import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeOption

/**
 * Any option other than ON or OFF follows the system setting.
 */
fun DarkModeOption.getMode(): Int = when (this) {
    DarkModeOption.ON -> AppCompatDelegate.MODE_NIGHT_YES
    DarkModeOption.OFF -> AppCompatDelegate.MODE_NIGHT_NO
    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
}

fun Resources.isDarkModeOn() = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
