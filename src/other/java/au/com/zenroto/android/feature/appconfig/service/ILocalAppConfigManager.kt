/*
 * Declares getting the active app config, reading the bundled one, and checking a feature against
 * it.
 */
package au.com.zenroto.android.feature.appconfig.service

import android.content.Context
import au.com.zenroto.android.feature.appconfig.model.AppConfig

interface ILocalAppConfigManager {
    fun getConfig(): AppConfig?
    fun readBundledConfig(context: Context): AppConfig?
    fun isFeatureEnabled(featureName: String): Boolean
}
