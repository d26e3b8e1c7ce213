/*
 * Stores every value of a plain SharedPreferences as Base64 text: a random 16-byte IV followed by
 * AES/CBC ciphertext. Typed getters parse their values back out of the decrypted text. The AES key
 * comes from PBKDF2 over the device's Android ID and a random salt, which is kept hex-encoded in
 * the same underlying preferences. The key is cached after it is first derived. context,
 * preferences and keyLength must all be set before the first read or write, because
 * deriveSecretKey uses each of them. Writes go through the inner Editor, which encrypts at put
 * time and forwards strings to a delegate editor.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

@SuppressLint("ApplySharedPref")
class CSSOSecureSharedPreference : SharedPreferences {
    /**
     * Read only by deriveSecretKey, to fetch the Android ID that serves as the PBKDF2 password.
     */
    lateinit var context: Context

    /**
     * Backing store for both the encrypted values and the hex salt entry; contains and listener
     * registration also act on it directly.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Null until the first derivation, and null again after Editor.clear, so the salt is read or
     * recreated on next use.
     */
    private var secretKey: SecretKeySpec? = null
    /**
     * PBKDF2 output length in bits, and so the AES key size: 256 gives a 32-byte key and 128 a
     * 16-byte key. It must be positive before the first derivation, because PBEKeySpec rejects a
     * zero length.
     */
    var keyLength: Int = 0

    /**
     * Turns any failure into "", so a caller can't tell a failed decryption from a stored empty
     * value; getString uses decryptOrNull to keep the two apart.
     */
    @Synchronized
    fun decrypt(value: String): String {
        return decryptOrNull(value) ?: ""
    }

    /**
     * Returns null when decoding or decryption throws. Returns "" when the decoded input is 16
     * bytes or fewer, since there is then no ciphertext after the IV.
     */
    @Synchronized
    private fun decryptOrNull(value: String): String? {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val raw = Base64.decode(value.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            // For example, 48 decoded bytes split into a 16-byte IV and 32 bytes (two AES blocks)
            // of ciphertext.
            if (raw.size > 16) {
                val iv = ByteArray(16)
                val content = ByteArray(raw.size - 16)

                // copy IV
                var srcIndex = 0
                var dstIndex = 0
                while (srcIndex < 16)
                    iv[dstIndex++] = raw[srcIndex++]

                // copy content
                dstIndex = 0
                // srcIndex carries on from 16, so this copies only the bytes after the IV.
                while (srcIndex < raw.size)
                    content[dstIndex++] = raw[srcIndex++]

                // decrypt
                cipher.init(Cipher.DECRYPT_MODE, deriveSecretKey(), IvParameterSpec(iv))

                // A key that differs from the one used to encrypt, as after the Android ID changes
                // or the salt is regenerated, usually fails the padding check and ends in the
                // catch as null.
                return String(cipher.doFinal(content), Charsets.UTF_8)
            }

        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        // Reached only for input too short to hold an IV plus ciphertext, including a stored "".
        return ""
    }

    /**
     * A null value gives "" without touching the key. Any exception also returns "", which the
     * Editor then stores; reading that back yields "", because it decodes to no bytes.
     */
    @Synchronized
    fun encrypt(value: String?): String {
        if (value == null)
            return ""

        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // A fresh random IV on each call means that writing the same value twice gives
            // different stored text.
            val bytes = ByteArray(16)
            val random = SecureRandom.getInstance("SHA1PRNG")

            random.nextBytes(bytes)
            val parameterSpec = IvParameterSpec(bytes)
            val iv = parameterSpec.iv
            cipher.init(Cipher.ENCRYPT_MODE, deriveSecretKey(), parameterSpec)
            val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))

            // The IV goes first and the ciphertext second, matching the split in decryptOrNull.
            // For example, "true" pads to one 16-byte block, so content is 32 bytes.
            val content = ByteArray(iv.size + encrypted.size)

            var dstIndex = 0
            for (byte in iv)
                content[dstIndex++] = byte

            for (byte in encrypted)
                content[dstIndex++] = byte

            return Base64.encodeToString(content, Base64.DEFAULT)

        } catch (e: Exception) {
            Timber.e(e)
        }

        return ""
    }

    /**
     * Only the first call after creation or after clear does the derivation; later calls return
     * the cached key.
     */
    fun deriveSecretKey(): SecretKeySpec {
        var key = secretKey
        if (key == null) {
            // Use the Android ID as the password
            val androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val password = androidId.toCharArray()

            // Read the salt from the SharedPreferences
            val KEY_PREFRIX = "CSSOPRFX"
            val hexSalt = preferences.getString(KEY_PREFRIX, null)

            val salt: ByteArray
            // A missing or blank salt means a first run or a cleared store, so a new salt is made;
            // values encrypted under an older salt will no longer decrypt.
            if (hexSalt.isNullOrBlank()) {
                // Generate a new salt
                salt = ByteArray(16)
                val random = SecureRandom.getInstance("SHA1PRNG")
                random.nextBytes(salt)

                // Write the salt to the SharedPreferences
                val hexEncodedSalt = salt.joinToString(separator = "") { String.format("%02x", it) }
                // Each byte becomes two lowercase hex digits, so 0x0a becomes "0a" and 16 bytes
                // give 32 characters. apply updates memory at once and writes to disk later.
                preferences.edit().putString(KEY_PREFRIX, hexEncodedSalt).apply()

            } else {
                // Decode the salt from the SharedPreferences
                salt = ByteArray(hexSalt.length / 2)
                var srcIndex = 0
                var dstIndex = 0
                while (srcIndex < hexSalt.length) {
                    val ucValue = Character.digit(hexSalt[srcIndex], 16)
                    val lcValue = Character.digit(hexSalt[srcIndex + 1], 16)
                    salt[dstIndex++] = ((ucValue shl 4) + lcValue).toByte()
                    srcIndex += 2
                }
            }

            // Use PBKDF2 to generate a 128-bit or 256-bit key
            val keySpec = PBEKeySpec(password, salt, 1057, keyLength)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val keyBytes = factory.generateSecret(keySpec).encoded
            key = SecretKeySpec(keyBytes, "AES")

            // Cache for faster access
            secretKey = key
        }

        return key!!
    }

    /**
     * Every put encrypts at once and stores a string, so the underlying file holds only strings.
     * Numbers and booleans go through toString first, so 42 becomes "42" before encryption.
     * Nothing reaches storage until commit or apply.
     */
    inner class Editor : SharedPreferences.Editor {
        /**
         * Created once per Editor, so all puts on this Editor land in the same pending batch.
         */
        val delegate: SharedPreferences.Editor = preferences.edit()

        override fun remove(key: String): SharedPreferences.Editor {
            delegate.remove(key)
            return this
        }

        override fun commit(): Boolean {
            return delegate.commit()
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            val encrypted = encrypt(value.toString())
            delegate.putString(key, encrypted)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor? {
            // Unsupported operation
            return null
        }

        override fun clear(): SharedPreferences.Editor {
            // Dropping the cached key makes the next derivation reread the salt. If that
            // derivation runs after this clear is committed, the salt entry is gone, and a new
            // salt is generated and stored.
            secretKey = null
            delegate.clear()
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            val encrypted = encrypt(value.toString())
            delegate.putString(key, encrypted)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            val encrypted = encrypt(value.toString())
            delegate.putString(key, encrypted)
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            val encrypted = encrypt(value.toString())
            delegate.putString(key, encrypted)
            return this
        }

        override fun apply() {
            delegate.apply()
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            val encrypted = encrypt(value)
            delegate.putString(key, encrypted)
            return this
        }
    }

    /**
     * Checks the raw key in the underlying store, so it also reports the salt entry and entries
     * whose values would fail to decrypt.
     */
    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun getAll(): MutableMap<String, *> {
        // Unsupported operation
        throw UnsupportedOperationException()
    }

    /**
     * If decryption fails, the decrypted "" does not parse and defValue is returned; getLong and
     * getFloat behave the same way.
     */
    override fun getInt(key: String, defValue: Int): Int {
        val encrypted = preferences.getString(key, null)
        return if (encrypted != null) decrypt(encrypted).toIntOrNull() ?: defValue else defValue
    }

    override fun getStringSet(
        key: String,
        defValues: MutableSet<String>?
    ): MutableSet<String>? {
        // Unsupported operation
        return null
    }

    override fun edit(): SharedPreferences.Editor {
        return Editor()
    }

    override fun getLong(key: String, defValue: Long): Long {
        val encrypted = preferences.getString(key, null)
        return if (encrypted != null) decrypt(encrypted).toLongOrNull() ?: defValue else defValue
    }

    /**
     * Listeners attach to the underlying store, so they see raw keys, including the salt entry.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val encrypted = preferences.getString(key, null)
        return if (encrypted != null) decrypt(encrypted).toFloatOrNull() ?: defValue else defValue
    }

    /**
     * toBoolean is true only for "true" in any letter case, so a failed decryption returns false
     * rather than defValue.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val encrypted = preferences.getString(key, null)
        return if (encrypted != null) decrypt(encrypted).toBoolean() else defValue
    }

    /**
     * Uses decryptOrNull, so a failed decryption falls back to defValue instead of "".
     */
    override fun getString(key: String, defValue: String?): String? {
        val encrypted = preferences.getString(key, null)
        return if (encrypted != null) decryptOrNull(encrypted) ?: defValue else defValue
    }
}
