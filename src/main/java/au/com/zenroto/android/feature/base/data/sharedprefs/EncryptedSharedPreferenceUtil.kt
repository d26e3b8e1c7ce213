/*
 * Each call takes the mutex and then opens the file on the IO dispatcher. If the open fails with a
 * security or IO error, the call logs it, deletes the file and opens it again. Callers suspend
 * while another open is in progress.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Opens the encrypted preference files (SECURE_PREFS, SECURE_CACHED_RESPONSE_PREFS) under the
 * app's AES-256-GCM master key. Files are opened one at a time, off the main thread, as the first
 * open creates the master key.
 */
object EncryptedSharedPreferenceUtil {

    /**
     * Held for the whole open, including the reset path, so no two calls through this object build
     * the master key at the same time.
     */
    private val lock = Mutex()

    /**
     * A file that can no longer be decrypted (for example after the master key was lost with a
     * restore) is deleted and created again empty.
     */
    suspend fun getEncryptedSharedPreferences(context: Context, fileName: String): SharedPreferences =
        lock.withLock {
            // Keystore and file work are kept off the caller's thread, which may be the main one.
            withContext(Dispatchers.IO) {
                try {
                    create(context, fileName)
                } catch (e: GeneralSecurityException) {
                    Timber.e(e, "Unable to open %s, resetting it", fileName)
                    // Deleting the file discards every value stored in it. The second create is
                    // outside any catch, so a failure there reaches the caller.
                    context.deleteSharedPreferences(fileName)
                    create(context, fileName)
                } catch (e: IOException) {
                    Timber.e(e, "Unable to open %s, resetting it", fileName)
                    context.deleteSharedPreferences(fileName)
                    create(context, fileName)
                }
            }
        }

    private fun create(context: Context, fileName: String): SharedPreferences {
        // Built on every open; MasterKey reuses the key under its default alias once that key
        // exists.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
