/*
 * Wraps the private "ZENROTO" preferences file with one setter that stores a boolean under a
 * caller-given key; apply() saves in the background, so the call returns before the write reaches
 * disk.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences

import toothpick.InjectConstructor

@InjectConstructor
open class AppPreferences (context: Context) {

        /**
         * Shared "ZENROTO" file, separate from the credential files.
         */
        private val preferences: SharedPreferences = context.getSharedPreferences("ZENROTO", Context.MODE_PRIVATE)


        fun putBoolean2(key: String?, bool: Boolean) {
            preferences.edit()
                .putBoolean(key, bool)
                .apply()
        }


}
