/*
 * Verifies RSA signatures over text payloads. A Base64 X.509 public key is parsed, then the
 * payload's UTF-8 bytes are checked against a hex-encoded signature using SHA256withRSA. The array
 * overload accepts the signature if any one of the keys verifies it. Parsing and crypto failures
 * are logged through Timber and come back as null or false instead of being thrown.
 */
package au.com.zenroto.android.feature.base.net.service.helper

import android.util.Base64

import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SecurityUtil {

    /**
     * Returns null when the text is not valid Base64 or does not hold an RSA key in X.509
     * encoding.
     */
    private fun getPublicKey(key: String): PublicKey? {
        try {
            val publicKeyBytes: ByteArray = Base64.decode(key.toByteArray(), Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return null
    }

    /**
     * Reads two hex digits per byte. For example, "0aff" gives [10, -1], because 255 wraps to a
     * signed byte. An odd length or a non-hex digit throws here, and verifySignature catches that
     * and returns false.
     */
    private fun hexStringToByteArray(encoded: String): ByteArray {
        val result = ByteArray(encoded.length / 2)
        val enc: CharArray = encoded.toCharArray()
        var i = 0
        run {
            while (i < enc.size) {
                var curr = StringBuilder(2).append(enc[i]).append(enc[i + 1]).toString()
                result[i / 2] = curr.toInt(16).toByte()
                i += 2
            }
        }
        return result
    }

    fun verifySignature(pubKey: String, signature: String, payload: String?): Boolean {
        try {
            val sig = Signature.getInstance(DEFAULT_ALGORITHM)
            val pubK = getPublicKey(pubKey)
            if (pubK != null) {
                sig.initVerify(pubK)
                sig.update(payload?.toByteArray(Charset.forName("UTF-8")))
                return sig.verify(hexStringToByteArray(signature))
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return false
    }

    /**
     * Keys are tried in array order, and the first success ends the loop. A null signature or an
     * empty key array gives false.
     */
    fun verifySignature(pubKeys: Array<String>, signature: String?, payload: String?): Boolean {
        if (signature == null) return false
        for (key in pubKeys) {
            if (verifySignature(key, signature, payload)) {
                return true
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_ALGORITHM = "SHA256withRSA"
    }
}
