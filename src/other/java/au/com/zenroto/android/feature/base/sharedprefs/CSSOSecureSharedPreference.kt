/*
 * Wraps a plain SharedPreferences so every typed value is stored as an encrypted Base64 string.
 * Each write draws a random 16-byte IV, encrypts with AES/CBC/PKCS5Padding under the key from
 * deriveKey, and stores the IV followed by the ciphertext; reads split that payload back apart.
 * The key is derived once and cached, and its salt lives in the same file, so clearing through
 * this class's editor discards both.
 */
package au.com.zenroto.android.feature.base.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

/**
 * used by [CSSOSharePreference] to get the secure preferences
 */
class CSSOSecureSharedPreference : SharedPreferences {

    /**
     * These must be set before any read or write: deriveKey uses appContext for the device id,
     * prefs holds both ciphertext and salt, and keySize is the derived key length in bits.
     */
    lateinit var appContext: Context
    lateinit var prefs: SharedPreferences
    /**
     * Cached AES key; the editor's clear resets it to null so the next deriveKey makes a new salt.
     */
    var cachedKey: SecretKeySpec? = null
    var keySize: Int = 0

    // Encryption / Decryption
    // ---------------------------------------------------------------------------------------------

    @Synchronized
    fun encrypt(input: String?): String {
        // A null input yields an empty string, so putString with null stores "" instead of
        // removing the key; reading it back gives "" because the decoded payload is shorter than
        // 17 bytes.
        if (input == null) {
            return ""
        }
        try {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = ByteArray(16)
            val random = SecureRandom.getInstance("SHA1PRNG")
            random.nextBytes(iv)
            val ivSpec = IvParameterSpec(iv)
            val ivBytes = ivSpec.getIV()
            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(), ivSpec)
            val clear: ByteArray = input.toByteArray(Charsets.UTF_8)
            val data = cipher.doFinal(clear)
            // append the iv & data in one large byte array so they can travel round together
            val payload = ByteArray(ivBytes.size+data.size)
            for (i: Int in ivBytes.indices) {
                payload[i] = ivBytes[i]
            }
            for (i: Int in data.indices) {
                payload[i+ivBytes.size] = data[i]
            }
            return Base64.encodeToString(payload, Base64.DEFAULT)
        } catch (e: Exception) {
            // Any failure is logged and reported as an empty string, which the editor then stores
            // as the value.
            Timber.e(e)
        }
        return ""
    }

    /**
     * Derives the AES key with PBKDF2, using the android_id as the password and a random salt
     * that is kept as hex in the preferences. The key is cached until the preferences are cleared.
     *
     * @return SecretKeySpec
     */
    @Throws(Exception::class)
    fun deriveKey(): SecretKeySpec {
        // Returning the cached key means the PBKDF2 work and salt lookup run only once until the
        // editor clears.
        if (cachedKey != null) {
            return cachedKey!!
        }
        val pbeKeySpec: PBEKeySpec
        val salt: ByteArray
        // The non-null assertion throws when the device id is unavailable; encrypt and decrypt
        // catch that and return an empty string or null.
        val cc = Settings.Secure.getString(appContext.contentResolver,
                                           Settings.Secure.ANDROID_ID)!!.toCharArray()
        val hexPrefix = this.prefs.getString("CSSOPRFX", null)
        // No salt yet: generate 16 random bytes and save them unencrypted in the raw file, so
        // later derivations reuse them until a clear.
        if (hexPrefix.isNullOrBlank()) {
            salt = ByteArray(16)
            val random = SecureRandom.getInstance("SHA1PRNG")
            random.nextBytes(salt)
            val edit = this.prefs.edit()
            // store the salt as a hex string
            edit.putString(
                "CSSOPRFX",
                salt.joinToString("") { String.format("%02x", it) }
            ).apply()
        } else {
            // take it out of hex and turn it back into bytes so that we can use it as salt for the key factory
            val len = hexPrefix.length
            // Two hex digits make one byte, so "0aff" gives the bytes 0x0a and 0xff.
            salt = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                salt[i / 2] = ((Character.digit(hexPrefix[i], 16) shl 4) + Character.digit(
                    hexPrefix[i + 1],
                    16
                )).toByte()
                i += 2
            }
        }
        pbeKeySpec = PBEKeySpec(cc, salt, 1057, keySize)

        val pbkdf2Key: SecretKey =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pbeKeySpec)
        cachedKey = SecretKeySpec(pbkdf2Key.getEncoded(), "AES")
        return cachedKey!!
    }

    @Synchronized
    fun decrypt(input: String): String {
        // Collapses any decryption failure to an empty string; getString instead calls
        // decryptOrNull so failures fall back to defValue.
        return decryptOrNull(input) ?: ""
    }

    @Synchronized
    private fun decryptOrNull(input: String): String? {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val payload = Base64.decode(input.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            // The first 16 bytes are the IV, so a payload without at least one ciphertext byte
            // returns "" rather than null, which getString passes through instead of using
            // defValue.
            if (payload.size < 17) {
                return ""
            }
            val ivBytes = ByteArray(16)
            val data = ByteArray(payload.size - 16)
            var i = 0
            // j starts at -1 because each copy pre-increments it, so it walks the payload
            // continuously from index 0 through the IV and into the data.
            var j = -1
            while (i < 16) {
                ivBytes[i] = payload[++j]
                ++i
            }
            i = 0
            while (i < data.size) {
                data[i] = payload[++j]
                ++i
            }
            val ivSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(), ivSpec)
            val clear: ByteArray = cipher.doFinal(data)
            return String(clear, Charsets.UTF_8)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        return ""
    }


    override fun getAll(): MutableMap<String?, *> {
        throw UnsupportedOperationException()
    }

    /**
     * Returns defValue when the key is absent or its stored value fails to decrypt.
     */
    override fun getString(key: String, defValue: String?): String? {
        val enc = prefs.getString(key, null)
        return if (enc != null) decryptOrNull(enc) ?: defValue else defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return null
    }

    override fun getInt(key: String, defValue: Int): Int {
        val enc = prefs.getString(key, null)
        // Returns defValue when the stored value does not decrypt to a number; the Long and Float
        // getters behave the same way.
        return if (enc != null) decrypt(enc).toIntOrNull() ?: defValue else defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val enc = prefs.getString(key, null)
        return if (enc != null) decrypt(enc).toLongOrNull() ?: defValue else defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val enc = prefs.getString(key, null)
        return if (enc != null) decrypt(enc).toFloatOrNull() ?: defValue else defValue
    }

    /**
     * Any decrypted text other than "true" (ignoring case), including the empty result of a failed
     * decrypt, gives false; defValue is used only when the key is absent.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val enc = prefs.getString(key, null)
        return if (enc != null) decrypt(enc).toBoolean() else defValue
    }

    /**
     * Checks the raw key, so it is true even when the stored value cannot be decrypted.
     */
    override fun contains(s: String): Boolean {
        return prefs.contains(s)
    }

    /**
     * Each call wraps a fresh editor of the underlying file; changes land only on commit or apply.
     */
    override fun edit(): SharedPreferences.Editor {
        return Editor()
    }

    override fun registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    inner class Editor : SharedPreferences.Editor {

        private val delegate: SharedPreferences.Editor = prefs.edit()

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            delegate.putString(key, encrypt(value))
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?
        ): SharedPreferences.Editor? {
            return null
        }

        /**
         * Numbers and booleans are stored as encrypted text of toString(), so only this class's
         * getters parse them back.
         */
        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun remove(s: String): SharedPreferences.Editor {
            delegate.remove(s)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            // Drops the cached key as soon as clear is called, before commit or apply; the
            // delegate's clear also removes the salt, so the next encrypt derives a key from a new
            // salt.
            cachedKey = null
            delegate.clear()
            return this
        }

        override fun commit(): Boolean {
            return delegate.commit()
        }

        override fun apply() {
            delegate.apply()
        }
    }
}
