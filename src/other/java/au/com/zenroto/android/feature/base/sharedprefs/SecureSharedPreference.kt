/*
 * Implements SharedPreferences over another preferences object and stores every value as an
 * encrypted string. Each value is encrypted with AES/CBC, a random 16-byte IV is placed before the
 * ciphertext, and the whole is Base64-encoded. The AES key is derived with PBKDF2 from the
 * device's ANDROID_ID and a random salt, which is saved in hex in the wrapped preferences; the key
 * is then kept in cachedKey for the life of the instance. Writes go through the inner Editor,
 * which encrypts each put and hands apply, commit, remove and clear to the wrapped editor. Typed
 * getters read the stored string, decrypt it and parse it back.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

/**
 * Allows us to store sensitive data (password etc)
 */
class SecureSharedPreference(

    private val context: Context,
    private val prefs: SharedPreferences)
    :

    SharedPreferences {

    /**
     * Stays 256 unless the JCE reports AES as limited to exactly 128 bits or has no AES at all. It
     * must match the size used when existing values were written, or their decryption fails.
     */
    private var keySize = 256
    private var cachedKey: SecretKeySpec? = null

    init {
        try {
            val ks: Int = Cipher.getMaxAllowedKeyLength("AES")
            if (ks == 128){
                keySize = 128
            }
        } catch (e: NoSuchAlgorithmException) {
            keySize = 128 // handles NoSuchAlgorithmException
        }
    }

    /**
     * Never returns null: any failure becomes "".
     */
    fun decrypt(ciphertext: String): String = decryptOrNull(ciphertext) ?: ""

    private fun decryptOrNull(ciphertext: String): String? {
        return try {
            val dcr = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val b64 = Base64.decode(ciphertext.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val iv = ByteArray(16)
            // Bytes after the first 16 are ciphertext; for example, 32 decoded bytes give a
            // 16-byte IV and 16 bytes of data.
            val lengthIv = b64.size - 16
            // 16 or fewer decoded bytes, including the "" stored for a null value, give "" without
            // using the cipher.
            if (lengthIv < 1) {
                "";
            }else {
                val data = ByteArray(lengthIv)
                var i = 0
                var ii = 0
                while (i < 16) {
                    iv[ii] = b64[i]
                    i++
                    ii++
                }
                i = 0
                ii = 0
                while (i < lengthIv) {
                    data[ii] = b64[16 + i]
                    i++
                    ii++
                }
                // A wrong key or corrupted data makes doFinal throw on bad padding, which the
                // catch below turns into null.
                dcr.init(Cipher.DECRYPT_MODE, getSecretKey(), IvParameterSpec(iv))
                val cdr = dcr.doFinal(data)
                String(cdr, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null

        }
    }

    /**
     * A null input stores "" rather than removing the key.
     */
    fun encrypt(plainText: String?) : String {
        if (plainText == null) {
            return ""
        }
        return try {
            val dcr = Cipher.getInstance("AES/CBC/PKCS5Padding")

            val iv = ByteArray(16)
            val secureRandom: SecureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(iv)

            val ivParams = IvParameterSpec(iv)

            val ivBytes = ivParams.iv
            dcr.init(Cipher.ENCRYPT_MODE, getSecretKey(), ivParams)
            val enc = dcr.doFinal(plainText.toByteArray(Charsets.UTF_8))
            // The output is laid out as IV then ciphertext, the order decryptOrNull expects. For
            // example, "abc" pads to 16 bytes, giving 32 bytes in all and 44 Base64 characters
            // plus the trailing newline that Base64.DEFAULT adds.
            val allByteArray = ByteArray(ivBytes.size + enc.size)
            var currentIndex = 0

            for (element in ivBytes) {
                allByteArray[currentIndex++] = element
            }

            for (element in enc) {
                allByteArray[currentIndex++] = element
            }
            Base64.encodeToString(allByteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            // On failure the value is stored as "", which later reads back as "" rather than as
            // the default.
            Timber.e(e)
            ""
        }
    }

    /**
     * Exceptions from here propagate to the caller; encrypt and decryptOrNull catch and log them.
     */
    @Throws(Exception::class)
    fun getSecretKey(): SecretKeySpec {
        // The key is derived once per instance, and later calls reuse it even if the stored salt
        // changes or is cleared.
        if(cachedKey!=null)
            return cachedKey!!
        val android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        val password = android_id.toCharArray()

        val pfx = prefs.getString(Pref.PREF_CSSOPRFX,null)
        val salt: ByteArray
        // On first use this generates 16 random bytes and saves them as 32 lowercase hex
        // characters; for example, byte 0x0a becomes "0a".
        if(pfx.isNullOrBlank()) {
            salt = ByteArray(16)
            val secureRandom: SecureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(salt)
            // The salt is saved with apply, so its write is asynchronous; the derived key is
            // cached in memory either way.
            prefs.edit().putString(Pref.PREF_CSSOPRFX,salt.joinToString(separator = ""){"%02x".format(it)}).apply()
        }  else {
            val length = pfx.length
            salt = ByteArray(length / 2)
            var i = 0
            while (i < length) {
                // Each hex pair becomes one byte. For example, "a3" gives (10 shl 4) + 3 = 163,
                // which is stored as the signed byte -93.
                salt[i / 2] = ((Character.digit(pfx[i], 16) shl 4) + Character.digit(pfx[i + 1], 16)).toByte()
                i += 2
            }
        }

        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")

        // The password, salt, iteration count and keySize together fix the key, so changing any of
        // them makes every stored value undecryptable.
        val spec = PBEKeySpec(password, salt, 1057, keySize)
        val tmp = factory.generateSecret(spec)
        cachedKey = SecretKeySpec(tmp.encoded, "AES")
        return cachedKey!!
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return Editor()
    }

    /**
     * Always throws, so callers cannot list entries through this wrapper.
     */
    override fun getAll(): MutableMap<String, *> {
        throw UnsupportedOperationException()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val str = prefs.getString(key, null)
        // A value that fails to decrypt gives "", and "".toBoolean() is false, so false is
        // returned rather than defValue. Only an absent key yields defValue.
        return str?.let { decrypt(it).toBoolean() } ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val str = prefs.getString(key, null)
        // A stored value that fails to decrypt gives "", which does not parse, so defValue is
        // returned.
        return str?.let { decrypt(it).toFloatOrNull() } ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        val str = prefs.getString(key, null)
        // As with getFloat, an undecryptable value gives defValue.
        return str?.let { decrypt(it).toIntOrNull() } ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val str = prefs.getString(key, null)
        // As with getFloat, an undecryptable value gives defValue.
        return str?.let { decrypt(it).toLongOrNull() } ?: defValue
    }

    /**
     * An absent key or a failed decryption gives defValue, while a stored "" gives "".
     */
    override fun getString(key: String, defValue: String?): String? {
        val encStr = prefs.getString(key, null)
        return encStr?.let { decryptOrNull(it) } ?: defValue
    }

    /**
     * String sets are not supported; this returns null and ignores defValues.
     */
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return null
    }

    /**
     * The callback is passed the wrapped preferences, so values read from it are still encrypted.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }


    /**
     * Wrapper for Android's [SharedPreferences.Editor].
     *
     * Used for modifying values in a [SecureSharedPreference] object. All changes you
     * make in an editor are batched, and not copied back to the original
     * [SecureSharedPreference] until you call [.apply]` or [.commit]`
     */
    inner class Editor : SharedPreferences.Editor {
        /**
         * Each Editor has its own wrapped editor, and puts collect in it until apply or commit.
         */
        private val editor: SharedPreferences.Editor = prefs.edit()

        /**
         * Encrypt and saves a new value for the given key.
         *
         * @param key   Name of the key to modify.
         * @param value New String value of the key
         */
        fun putEncrypted(key: String, value: String?) {
            // Every typed put arrives here as a string, so the type is not kept. For example,
            // putInt(k, 5) stores an encrypted "5", which can be read back by getInt or getString.
            editor.putString(key, encrypt(value))
        }

        /**
         * String sets are not supported; always returns null.
         */
        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor? {
            return null
        }

        /**
         * See [SharedPreferences.Editor.putString].
         */
        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            putEncrypted(key, value)
            return this
        }

        /**
         * See [SharedPreferences.Editor.putFloat].
         */
        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            putEncrypted(key, value.toString())
            return this
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            putEncrypted(key, value.toString())
            return this
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            putEncrypted(key, value.toString())
            return this
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            putEncrypted(key, value.toString())
            return this
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun apply() {
            editor.apply()
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun clear(): SharedPreferences.Editor {
            // Clears the whole wrapped file on apply or commit, including the salt saved under
            // CSSOPRFX.
            editor.clear()
            return this
        }

        /**
         * See [SharedPreferences.Editor].
         */
        override fun commit(): Boolean {
            return editor.commit()
        }
    }

    companion object {
        private object Pref {
            /**
             * This is the key for the hex salt, which is stored unencrypted in the wrapped
             * preferences.
             */
            const val PREF_CSSOPRFX = "CSSOPRFX"
        }
    }

}
