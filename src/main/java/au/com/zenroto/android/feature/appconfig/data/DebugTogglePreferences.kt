package au.com.zenroto.android.feature.appconfig.data

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class DebugTogglePreferences(context: Context){
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        LocalAppConfigManager.AP_CONFIG_PREF,
        Context.MODE_PRIVATE
    )
    /**
     * The set is read once, on first access. The empty default keeps the non-null assertion from
     * failing when the key is missing.
     */
    val lazyDebugToggles = lazy { sharedPreferences.getStringSet(BuildConfig.SP_DEBUG_TOGGLES, emptySet())!! }
}
