/*
 * Reads string settings from the private "ApiPrefs-CoreApp" preferences and falls back to each
 * entry's default string resource. It then turns the value into usable text according to a marker
 * in the enum entry's name. getDecodedSetting chooses the decoding path and always reads through
 * getSetting.
 */
package au.com.zenroto.android.feature.base.env.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import au.com.zenroto.android.feature.security.Cipher
import au.com.zenroto.android.feature.security.CipherOptions

import kotlin.text.Charsets

/**
 * This class retrieves a string setting that may be stored in plain text, or Base64 (_C3) or
 * Encrypted (_C1)
 */
open class ApiPrefs(val context: Context) {

    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("ApiPrefs-CoreApp", Context.MODE_PRIVATE)

    fun getSetting(key: AppSettingsEnum)
            = sharedPreferences.getString(key.name,
            context.getString(key.defaultResId)) ?: context.getString(key.defaultResId)

    fun getBooleanSetting(ase: AppSettingsEnum): Boolean {
        return sharedPreferences.getString(ase.toString(),
                context.getString(ase.defaultResId))?.toBoolean() ?: false
    }

    private val cache = HashMap<String, String>()

    fun getDecodedSetting(ase: AppSettingsEnum): String {
        return when {
            // The cache key is the stored encrypted text, so each distinct value is decrypted once
            // per instance, and a changed stored value gets a new entry.
            ase.name.contains("_C1") -> cache.getOrPut(getSetting(ase)) {
                Cipher.decrypt(getSetting(ase), CipherOptions(context))
            }
            ase.name.contains("_C3") -> {
                val eBytes = Base64.decode(getSetting(ase), Base64.DEFAULT)
                String(eBytes, Charsets.UTF_8)
            }
            else -> getSetting(ase)
        }
    }

}
