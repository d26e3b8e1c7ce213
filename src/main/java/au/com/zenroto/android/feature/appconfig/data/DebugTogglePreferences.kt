package au.com.zenroto.android.feature.appconfig.data

import android.content.Context
import android.content.SharedPreferences
import app.work.execution.LazyProvider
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
     * The toggle overrides, read once on first access from the DEBUG_TOGGLE_OVERRIDE JSON object of
     * booleans (LazyProvider kind 26 parses it; a missing or malformed value gives an empty map).
     */
    @Suppress("UNCHECKED_CAST")
    val lazyDebugToggles = lazy { LazyProvider(this, 26).invoke() as HashMap<String, Boolean> }
}
