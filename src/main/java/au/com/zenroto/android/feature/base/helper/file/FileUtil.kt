/*
 * Loads a packaged asset into a byte array, either by asset name or by a string resource id that
 * is first resolved to that name. Any IOException is logged and returned as null.
 */
package au.com.zenroto.android.feature.base.helper.file

import android.content.Context
import java.io.IOException
import timber.log.Timber

object FileUtil {
    fun readAssetFile(context: Context, fileName: Int): ByteArray? {
        return readAssetFile(context, context.getString(fileName))
    }

    fun readAssetFile(context: Context, fileName: String): ByteArray? {
        try {
            val openAssetFileInput = context.resources.assets.open(fileName)
            // The buffer is sized from available() before one read call fills it.
            val bytes = ByteArray(openAssetFileInput.available())
            openAssetFileInput.read(bytes)
            openAssetFileInput.close()
            return bytes
        } catch (e: IOException) {
            Timber.e(e)
            return null
        }
    }
}
