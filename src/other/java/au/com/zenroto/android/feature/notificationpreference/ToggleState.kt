/*
 * Maps each toggle state to a string resource for its label; ERROR has no label, so anything
 * reading stringRes must handle null.
 */
package au.com.zenroto.android.feature.notificationpreference

import androidx.annotation.StringRes
import au.com.zenroto.android.R

/**
 * Enum class to describe the state of the toggle button
 * @param stringRes represents the label of the toggle button
 * a null value is set in case of error
 */
enum class ToggleState(@StringRes val stringRes: Int?) {
    ON(R.string.on),
    OFF(R.string.off),
    ERROR(null);
}
