/*
 * Holds the encrypted cache store, a shared Gson instance and an enabled flag. The flag stays
 * false until CachedResponseSharePreference.init copies its own flag here, and building the store
 * blocks the constructing thread.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SecuredCachedResponseSharePreference(val context: Context) {

    val prefs: SharedPreferences = runBlocking {
        EncryptedSharedPreferenceUtil.getEncryptedSharedPreferences(context, "SECURE_CACHED_RESPONSE_PREFS")
    }

    var enabled = false

    val gson = Gson()

}
