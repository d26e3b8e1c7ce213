/*
 * Exposes the app's default shared preferences as a singleton with no accessors of its own, so
 * callers read and write it directly.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class PushDeviceIdPreference(context: Context) {

    val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

}
