/*
 * Caches arbitrary objects by key as Gson JSON, Base64-encoded and stored in a private preferences
 * file, and get parses them back into the requested type. A missing key, a blank key or any read
 * failure gives null instead of an error.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.google.gson.Gson

import java.lang.reflect.Type

import kotlin.text.Charsets.UTF_8

/**
 * Caches responses as Base64-encoded JSON in shared preferences.
 */
class OldCachedResponseSharePreference(context: Context) : ICachedSharePreference {

    private val prefs: SharedPreferences = context.getSharedPreferences("CACHED_RESPONSE_PREFS", Context.MODE_PRIVATE)
    private val gson: Gson = Gson()
    private val enabled: Boolean = true

    override fun <T> get(
        key: String,
        typeOfT: Type
    ): T? {
        if (!enabled) clearAll()
        if (enabled && key.isNotBlank()) {
            try {
                // A missing key reads as "", which decodes to an empty JSON string that Gson
                // parses to null.
                val prefString: String? = prefs.getString(key, "")
                return gson.fromJson(
                    Base64.decode(prefString?.toByteArray(UTF_8), Base64.DEFAULT).toString(UTF_8),
                    typeOfT)
            } catch (ignored: Exception) {

            }
        }
        return null
    }

    override fun put(item: Any?, key: String) {
        if (!enabled) clearAll()
        if (enabled && item != null) {
            // Null items are not stored, so putting null leaves any earlier value under the key in
            // place.
            prefs.edit().putString(key, Base64.encodeToString(gson.toJson(item).toByteArray(UTF_8), Base64.DEFAULT)).apply()
        }
    }

    override fun clearAll() {
        prefs.edit().clear().apply()
    }
}
