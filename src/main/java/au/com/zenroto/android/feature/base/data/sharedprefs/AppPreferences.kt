/*
 * Wraps the private ZENROTO preferences file for boolean flags and the last searched tracking
 * number, saving each change with apply().
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import toothpick.InjectConstructor

@InjectConstructor
open class AppPreferences(context: Context) {

    val sharedPreferences = context.getSharedPreferences("ZENROTO", Context.MODE_PRIVATE)

    fun putFlag(flag: String, value: Boolean) {
        // The inner apply is Kotlin's scope function on the editor; the outer one is the editor's
        // asynchronous commit.
        sharedPreferences.edit().apply {
            putBoolean(flag, value)
        }.apply()
    }

    /**
     * The tracking number last searched in the add-article dialog; an empty string clears it.
     */
    fun setSavedSearchTrackingNumber(trackingNumber: String) {
        sharedPreferences.edit().putString("saved_search_tracking_number", trackingNumber).apply()
    }

    /**
     * Returns null until a number has been saved.
     */
    fun getSavedSearchTrackingNumber(): String? =
        sharedPreferences.getString("saved_search_tracking_number", null)
}
