/*
 * Opens encrypted preferences, blocking the constructing thread until the suspending helper
 * returns. That one instance serves as both user and session prefs, so the two share keys. Each
 * construction removes two fixed entries from it.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SecureSharePreference(context: Context) : APSharedPreferences {

    private val context: Context = context
    private val securePreferences: SharedPreferences = runBlocking {
        EncryptedSharedPreferenceUtil.getEncryptedSharedPreferences(context, "SECURE_PREFS")
    }
    private val pushDeviceIdPreference = PushDeviceIdPreference(context)

    // Expose user preferences
    override fun getUserPrefs(): SharedPreferences {
        return securePreferences
    }

    // Expose session preferences
    override fun getSessionPrefs(): SharedPreferences {
        return securePreferences
    }

    /**
     * The property initializers above run first, so securePreferences is already open here; the
     * two keys are removed every time this object is built.
     */
    init {
        securePreferences.edit().remove("consumer details").apply()
        securePreferences.edit().remove("address book get").apply()
    }

    override fun getPushDeviceIdPreference(): PushDeviceIdPreference {
        return pushDeviceIdPreference
    }
}
