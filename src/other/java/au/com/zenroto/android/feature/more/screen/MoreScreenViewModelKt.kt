/*
 * Maps each dark mode option to an index and a string resource. Keys 0 to 2 are the values
 * selectedDarkModeIndex returns, and 0 is its fallback.
 */
@file:JvmName("MoreScreenViewModelKt")

package au.com.zenroto.android.feature.more.screen

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeOption

val darkModeOptions: Map<Int, Pair<DarkModeOption, Int>> = mapOf(
    0 to Pair(DarkModeOption.SYSTEM, R.string.analytics_system),
    1 to Pair(DarkModeOption.OFF, R.string.analytics_off),
    2 to Pair(DarkModeOption.ON, R.string.analytics_on)
)
