/*
 * Caches response objects as JSON strings in the encrypted store owned by
 * SecuredCachedResponseSharePreference, using that class's Gson instance in both directions. The
 * injected init copies this object's enabled flag onto that store, wiping the store first when the
 * flag is false. So enabled must be set before injection calls init, and reads and writes then
 * check the store's flag rather than this one.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class CachedResponseSharePreference {

    var enabled = true

    fun clearCache() {
        securedCachedResponseSharePreference
            .prefs.edit().clear().apply()
    }

    @Inject
    lateinit var securedCachedResponseSharePreference: SecuredCachedResponseSharePreference

    @Inject
    fun init() {
        if (!enabled) clearCache()
        securedCachedResponseSharePreference.enabled = enabled
    }

    fun <T> getCachedResponse(key: String, type: Type): T? {
        val preference = securedCachedResponseSharePreference
        var obj: T? = null
        if (preference.enabled && key.isNotBlank()) {
            try {
                // Any exception while reading or parsing leaves obj null, which callers see as a
                // cache miss.
                obj = preference.gson.fromJson<T>(preference.prefs.getString(key, ""), type)
            } catch (e: Exception) {
                // an unreadable entry is treated as not cached
            }
        }
        return obj
    }

    fun cacheResponse(response: Any?, cacheKey: String?) {
        val preference = securedCachedResponseSharePreference
        if (preference.enabled && response != null) {
            preference.prefs.edit().putString(cacheKey, preference.gson.toJson(response)).apply()
        }
    }

}
