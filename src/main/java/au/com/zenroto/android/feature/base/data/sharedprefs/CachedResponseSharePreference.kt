/*
 * Caches arbitrary objects as Gson JSON in the encrypted response store, gated by isEnabled. The
 * injector calls init after setting the store field; init copies the flag into the store and wipes
 * the store when caching is off. Reads return null when caching is off, when the key is blank, or
 * when parsing fails.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class CachedResponseSharePreference() {

    var isEnabled = true

    @Inject
    lateinit var securedCachedResponseSharePreference: SecuredCachedResponseSharePreference

    @Inject
    open fun init() {
        securedCachedResponseSharePreference.apply {
            if (!this@CachedResponseSharePreference.isEnabled) {
                preferences.edit().clear().apply()
            }
            this.enabled = this@CachedResponseSharePreference.isEnabled
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun <T> getCachedResponse(key: String, type: Type): T? {
        with(securedCachedResponseSharePreference) {
            return if (!isEnabled || key.isBlank()) null else {
                try {
                    // A missing key reads as "", which Gson parses to null.
                    gson.fromJson<T>(preferences.getString(key, ""), TypeToken.get(type) as TypeToken<T>)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    fun cacheResponse(any: Any?, key: String?) {
        with(securedCachedResponseSharePreference) {
            // A null object writes nothing, so any earlier cached value for the key stays.
            any?.let {
                if (isEnabled) {
                    preferences.edit().putString(key, gson.toJson(it)).apply()
                }
            }
        }
    }
}
