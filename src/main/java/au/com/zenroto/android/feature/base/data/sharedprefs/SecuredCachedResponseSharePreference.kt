/*
 * Opens encrypted preferences for cached responses, blocking until the suspending helper returns,
 * and holds the Gson instance that CachedResponseSharePreference uses. enabled starts false until
 * that class's init copies its own flag in.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SecuredCachedResponseSharePreference(context: Context) {
    private val context: Context = context

    val preferences: SharedPreferences = runBlocking {
        EncryptedSharedPreferenceUtil.getEncryptedSharedPreferences(
            context,
            "SECURE_CACHED_RESPONSE_PREFS"
        )
    }

    var enabled = false
    val gson = Gson()

}
