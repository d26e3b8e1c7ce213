/*
 * Caches objects as Gson JSON strings in one preferences file under caller keys. When enabled is
 * false, reads return null and writes do nothing. Every construction wipes the plain preferences
 * file named OLD_PREFS_NAME.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.Gson

class NewCachedResponseSharePreference(
    context: Context,
    val enabled: Boolean
) : ICachedSharePreference {

    val prefs = EncryptedSharedPreferences.a(
        context,
        PREFS_NAME,
        MasterKey.Builder(context).b().a()
    )

    val gson = Gson()

    init {
        // Runs on each construction and commits synchronously, so the old file is already empty
        // when the constructor returns.
        context.getSharedPreferences(
            OLD_PREFS_NAME,
            Context.MODE_PRIVATE
        )
            .edit()
            .clear().commit()
    }

    override fun <T> get(key: String, type: java.lang.reflect.Type): T? {
        // A disabled cache or a blank key yields null, and so does any exception thrown while
        // parsing the stored string into type.
        if (enabled && !key.isBlank()) {
            try {
                return this.gson.fromJson<T>(prefs.getString(key, ""), type)
            } catch (e: Exception) {
                // an unreadable cached value is treated as missing
            }
        }
        return null
    }

    override fun put(`object`: Any?, key: String?) {
        // Null objects are skipped, so passing null never overwrites an earlier cached value.
        if (enabled && `object` != null) {
            val editor = prefs.edit()
            val value = gson.toJson(`object`)
            editor.putString(key, value)
            editor.apply()
        }
    }

    override fun clearAll() {
        val editor = prefs.edit()
        editor?.clear()
        editor?.apply()
    }

    companion object {
        const val OLD_PREFS_NAME = "CACHED_RESPONSE_PREFS"
        const val PREFS_NAME = "NEW_CACHED_RESPONSE_PREFS"
    }

}
