/*
 * Reads the push device ID from the app's default preferences, returning null when it has never
 * been stored; nothing here writes it.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class PushDeviceIdPreference(context: Context) {

    val preferences: SharedPreferences

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getDeviceId(): String? = preferences.getString("push_device_id", null)
}
