/*
 * Chooses the active app config between the copy saved under AP_APP_CONFIG and one read from the
 * asset file named by the APP_CONFIG_FILE setting, preferring the saved copy only when its
 * appconfigVersion is higher. The saved copy is reread on every call, so a config just stored by
 * AppConfigManager takes effect at once.
 */
package au.com.zenroto.android.feature.appconfig.service

import android.content.Context
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.file.FileUtil
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
open class LocalAppConfigManager: ILocalAppConfigManager {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var debugTogglePreferences: DebugTogglePreferences

    /**
     * Cached after the first successful read. A null result is retried on each getConfig call.
     */
    private var bundledConfig: AppConfig? = null

    override fun getConfig(): AppConfig? {

        // Any exception while reading the saved value yields null, so the bundled config is used
        // instead.
        var config: AppConfig? = try {
              gson.c(AppConfig::class.java, context.getSharedPreferences("AP_CONFIG_PREF", Context.MODE_PRIVATE)
                     .getString("AP_APP_CONFIG", null))
         }catch (exception: Exception){
             null
        }

        if(bundledConfig == null) {
            bundledConfig = readBundledConfig(context)
        }

        // Example: saved version 5 against bundled version 3 uses the saved config, while equal
        // versions use the bundled one. With no bundled config, the saved config wins whenever its
        // version is above 0.
        return if(config != null && config.appconfigVersion > (bundledConfig?.appconfigVersion ?: 0)) {
            Timber.d("Using sharedPref config")
            config
        } else {
            Timber.d("Using bundled config")
            bundledConfig
        }
    }

    override fun readBundledConfig(context: Context): AppConfig? {
        var config: AppConfig? = null

        apiPrefs.getSetting(AppSettingsEnum.APP_CONFIG_FILE)
                .also{ fileName ->
                    FileUtil.readAssetFile(context, fileName)?.also {
                        Timber.d(fileName)
                        config = gson.c(AppConfig::class.java,String(it))
                    }
                }

        return config
    }

    override fun isFeatureEnabled(featureName: String): Boolean {
        // False when no config exists at all.
        return getConfig()?.hasFeature(featureName) ?: false
    }
}
