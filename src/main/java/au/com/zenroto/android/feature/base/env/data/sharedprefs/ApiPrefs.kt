/*
 * Reads app settings named by AppSettingsEnum from the private "ApiPrefs-CoreApp" preferences,
 * falling back to the string resource whose id the enum carries. getDecodedString builds on
 * getString and picks the decoding from the suffix of the enum name.
 */
package au.com.zenroto.android.feature.base.env.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import au.com.zenroto.android.feature.base.env.data.AppSettingsCipher
import au.com.zenroto.android.feature.base.env.data.AppSettingsCipherOptions

import kotlin.text.Charsets

open class ApiPrefs(
    val context: Context
) {

    private val prefs: SharedPreferences = context.getSharedPreferences("ApiPrefs-CoreApp", Context.MODE_PRIVATE)
    /**
     * Maps a stored ciphertext to its decrypted text, so each distinct value is decrypted once per
     * instance; entries are never evicted.
     */
    private val cache = hashMapOf<String, String>()

    fun getString(key: AppSettingsEnum) =
        prefs.getString(key.name, context.getString(key.id)) ?: context.getString(key.id)

    /**
     * Any stored text other than "true", in any letter case, gives false.
     */
    fun getBoolean(key: AppSettingsEnum) =
        prefs.getString(key.toString(), context.getString(key.id))?.toBoolean() ?: false

    // "_C1" settings are encrypted (decrypted values cached per stored value), "_C3" settings are Base64-encoded.
    fun getDecodedString(key: AppSettingsEnum): String {
        return when {
            key.name.endsWith("_C1") -> {
                cache.getOrPut(getString(key)) {
                    AppSettingsCipher.decrypt(getString(key), AppSettingsCipherOptions(context))
                }
            }

            key.name.endsWith("_C3") -> String(Base64.decode(getString(key), Base64.DEFAULT), Charsets.UTF_8)
            else -> getString(key)
        }
    }
}
