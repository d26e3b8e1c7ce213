/*
 * Builds a device identifier from a fixed "A-" prefix, the hardware serial and the secure Android
 * ID.
 */
package au.com.zenroto.android.feature.paybill.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class UniqueIdHelper constructor(
    private val context: Context
) {

    @SuppressLint("HardwareIds")
    fun getUniqueId(): String? {
        // String concatenation turns a null part into the text "null", so this never actually
        // returns null.
        return "A-" + Build.SERIAL + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
