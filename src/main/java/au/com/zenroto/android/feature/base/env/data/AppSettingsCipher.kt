package au.com.zenroto.android.feature.base.env.data

import android.util.Base64

import com.cossacklabs.themis.SecureCell

import java.nio.charset.StandardCharsets

/**
 * The object keeps no state. Each call builds a new cell from the key.
 */
object AppSettingsCipher {
    private val charset = StandardCharsets.UTF_8

    /**
     * Decrypts Base64-encoded Secure Cell data. The cell context is "zenroto-"
     * followed by a string resource of the app.
     */
    fun decrypt(encryptedData: String, options: AppSettingsCipherOptions): String {
        val key = "APP_SETTINGS_CIPHER_KEY_PLACEHOLDER"
        val cellContext = "zenroto-" + options.context.getString(2132017772)
        val cell = SecureCell.SealWithKey(key.toByteArray(charset))
        // The input must be DEFAULT-flag Base64. The result bytes are read as UTF-8.
        return String(cell.decrypt(Base64.decode(encryptedData, Base64.DEFAULT), cellContext.toByteArray(charset)), Charsets.UTF_8)
    }
}
