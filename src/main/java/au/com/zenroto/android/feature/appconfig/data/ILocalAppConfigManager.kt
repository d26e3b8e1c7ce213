/*
 * Reads the current app config and the bundled asset config, and checks whether the config has a
 * named feature.
 */
package au.com.zenroto.android.feature.appconfig.data

import android.content.Context
import au.com.zenroto.android.feature.appconfig.model.AppConfig

interface ILocalAppConfigManager {
    fun getConfig(): AppConfig?
    fun readAssetConfig(context: Context): AppConfig?
    fun hasFeature(feature: String?): Boolean
}
