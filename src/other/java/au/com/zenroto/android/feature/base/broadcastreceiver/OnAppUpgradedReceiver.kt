/*
 * After the app itself is updated, reloads the bundled app configuration and republishes it. The
 * receiver injects its dependencies from the root Toothpick scope, reads the asset file named by a
 * stored setting, parses it with Gson into AppConfig, then hands it to the config manager and
 * recreates notification channels.
 */
package au.com.zenroto.android.feature.base.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.file.FileUtil
import com.google.gson.Gson
import javax.inject.Inject
import toothpick.Toothpick

class OnAppUpgradedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Injection happens only inside this branch, so the lateinit fields stay unset for any
            // other action.
            Toothpick.inject(this, Toothpick.openScope("rootscope"))
            val appConfigFile = ApiPrefs(context).getSetting(AppSettingsEnum.APP_CONFIG_FILE)

            val appConfigJson = FileUtil.readAssetFile(context, appConfigFile)
            // A null asset read yields no config, and then nothing is published.
            val appConfig = if (appConfigJson != null) {
                Gson().fromJson(String(appConfigJson), AppConfig::class.java)
            } else null

            appConfig?.apply {
                appConfigManager.publishAppConfig(this)
                appConfigManager.createNotificationChannels()
            }
        }
    }
}
