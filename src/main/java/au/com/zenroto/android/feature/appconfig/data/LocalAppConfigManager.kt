/*
 * Supplies the app config by choosing between the JSON last stored in shared preferences and a
 * config parsed from a bundled asset file. getConfig loads and caches the asset config, reads the
 * stored one, and returns the stored one only when its version is higher.
 */
package au.com.zenroto.android.feature.appconfig.data

import android.content.Context
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.file.FileUtil
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LocalAppConfigManager : ILocalAppConfigManager {

    @Inject
    lateinit var apiPrefs: ApiPrefs
    @Inject
    lateinit var debugTogglePreferences: DebugTogglePreferences
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var context: Context
    /**
     * Cached asset config; a failed asset read leaves it null, so the next getConfig tries again.
     */
    var defaultConfig: AppConfig?= null

    companion object {
        const val AP_CONFIG_PREF: String = "AP_CONFIG_PREF"
        const val AP_APP_CONFIG_KEY_2: String = "AP_APP_CONFIG"
    }

    override fun getConfig(): AppConfig? {
        val remoteConfig = getRemoteAppConfig()
        if (defaultConfig == null) {
            defaultConfig = readAssetConfig(context)
        }
        // Example: stored version 5 and asset version 5 gives the asset, while stored 6 wins. With
        // no asset, any stored version above 0 wins.
        return if(remoteConfig != null && remoteConfig.appconfigVersion > (defaultConfig?.appconfigVersion ?: 0)) {
            remoteConfig
        } else defaultConfig
    }

    override fun readAssetConfig(context: Context): AppConfig? {
        val assetFilename = apiPrefs.getString(AppSettingsEnum.APP_CONFIG_FILE)
        val fileString = FileUtil.readAssetFile(context, assetFilename)
        var appConfig: AppConfig? = null
        if (fileString != null) {
            Timber.d(assetFilename)
            appConfig = gson.fromJson(
                String(fileString),
                AppConfig::class.java
            )
        }
        return appConfig
    }

    /**
     * False when no config is available at all.
     */
    override fun hasFeature(feature: String?): Boolean = getConfig()?.hasFeature(feature) ?: false

    private fun getRemoteAppConfig(): AppConfig? {
        return try {
            val appConfigJson = context.getSharedPreferences(
                AP_CONFIG_PREF,
                Context.MODE_PRIVATE
            )
                .getString(AP_APP_CONFIG_KEY_2, null)
            gson.fromJson(appConfigJson, AppConfig::class.java)
        } catch (_: Exception) {
            null
        }
    }
}
