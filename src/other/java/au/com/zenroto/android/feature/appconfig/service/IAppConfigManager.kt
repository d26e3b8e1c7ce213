package au.com.zenroto.android.feature.appconfig.service

import android.annotation.TargetApi
import android.os.Build
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/**
 * AppConfigManager persists every resolved config, so getAppConfig can fall back to it when the
 * network fails.
 */
interface IAppConfigManager {
    //fetch latest version of config from network/local
    fun getAppConfig(deviceId: String?): Observable<AppConfig>
    //store config in local storage
    fun publishAppConfig(config: AppConfig): Observable<Optional<AppConfig>>

    /**
     * Create push notifications channels
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannels()
}
