/*
 * Reads debug toggle overrides kept as a JSON object under DEBUG_TOGGLE_OVERRIDE in AP_CONFIG_PREF
 * and exposes them as a name-to-boolean map.
 */
package au.com.zenroto.android.feature.appconfig.service

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Singleton
import org.json.JSONObject
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class DebugTogglePreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences("AP_CONFIG_PREF", Context.MODE_PRIVATE)
    //toggle overrides read from preferences
    val overrideMap: HashMap<String, Boolean> by lazy {
        // Built once on first access, so later preference writes are not seen. A missing value
        // gives an empty map, and a non-Boolean value ends parsing with the entries added so far
        // kept.
        val hashMap = hashMapOf<String, Boolean>()
        try {
            val obj = JSONObject(
                    preferences.getString(
                            "DEBUG_TOGGLE_OVERRIDE",
                            "{}"
                    ) ?: "{}"
            )
            obj.keys().forEach {
                hashMap[it] = obj[it] as Boolean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@lazy hashMap
    }
}
