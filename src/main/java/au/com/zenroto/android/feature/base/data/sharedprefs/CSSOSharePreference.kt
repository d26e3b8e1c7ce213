/*
 * Opens one private preferences file and builds the encrypting wrapper over it, setting the
 * wrapper's context, backing store and key length before any use. User prefs return the wrapper,
 * while session prefs return the same file unwrapped. Both therefore share one key space, and
 * session values are stored in plain text.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class CSSOSharePreference(context: Context) : APSharedPreferences {
    internal val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("au.com.zenroto.android.csso", Context.MODE_PRIVATE)
    internal val secureSharedPreference: CSSOSecureSharedPreference =
        CSSOSecureSharedPreference().apply {
            this.context = context
            preferences = sharedPreferences
            keyLength = 256 // Assume support for 256-bit keys
            try {
                // Use maxAllowedKeyLength in case strong crypto is not applied
                val maxAllowedKeyLength = Cipher.getMaxAllowedKeyLength("AES")
                if (maxAllowedKeyLength == 128)
                    keyLength = 128
            } catch (e: NoSuchAlgorithmException) {
                keyLength = 128
            }
        }
    private val pushDeviceIdPreference = PushDeviceIdPreference(context)

    // Expose user preferences
    override fun getUserPrefs(): SharedPreferences {
        return secureSharedPreference
    }

    // Expose session preferences
    override fun getSessionPrefs(): SharedPreferences {
        return sharedPreferences
    }

    override fun getPushDeviceIdPreference(): PushDeviceIdPreference {
        return pushDeviceIdPreference
    }
}
