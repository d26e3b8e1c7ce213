/*
 * Reloads the app configuration after the app itself is upgraded. On the package-replaced
 * broadcast it injects its fields from the root scope and reads the config asset whose name is
 * stored in ApiPrefs. It then parses that asset with Gson into an AppConfig, gives it to the
 * config manager and has the manager create notification channels.
 */
package au.com.zenroto.android.feature.app.data.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.file.FileUtil
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import com.google.gson.Gson
import javax.inject.Inject
import toothpick.Toothpick

class OnAppUpgradedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Injection has to happen before the lateinit fields are read, or touching
            // appConfigManager would throw UninitializedPropertyAccessException.
            Toothpick.inject(this, Toothpick.openScope("rootscope"))

            val configFileName = ApiPrefs(context).getString(AppSettingsEnum.APP_CONFIG_FILE)
            val fileData = FileUtil.readAssetFile(context, configFileName)
            // If the asset is missing or cannot be read, fileData is null and the receiver returns
            // without wrapping the config or creating channels.
            val appConfig = fileData?.let { Gson().fromJson(String(it), AppConfig::class.java) } ?: return

            appConfigManager.wrapAppConfig(appConfig)
            appConfigManager.createNotificationChannels()
        }
    }
}
