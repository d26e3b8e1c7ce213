/*
 * Decrypts Base64 text with a Themis Secure Cell in seal mode. It binds the decryption to a
 * context built from the app's string resource and returns the plaintext as a String.
 */
package au.com.zenroto.android.feature.security

import android.util.Base64
import au.com.zenroto.android.R
import com.cossacklabs.themis.SecureCell
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object Cipher {
    @JvmField
    val UTF8_CHARSET: Charset = StandardCharsets.UTF_8

    @JvmStatic
    fun decrypt(encryptedData: String, options: CipherOptions): String {
        // Secure Cell master key
        val strEncryptionKey = "ENCRYPTION_KEY_PLACEHOLDER"
        // This tag is the Secure Cell context. Decryption fails unless the data was sealed with
        // the same key and the same tag, so the tag depends on R.string.app.
        val strEncryptionTag = "zenroto-" + options.appContext.getString(R.string.app)
        val seal = SecureCell.SealWithKey(strEncryptionKey.toByteArray(UTF8_CHARSET))

        val bytArr = Base64.decode(encryptedData, Base64.DEFAULT)
        val contextImprint = strEncryptionTag.toByteArray(UTF8_CHARSET)
        val bytArr1 = seal.decrypt(bytArr, contextImprint)
        return String(bytArr1)

    }
}
