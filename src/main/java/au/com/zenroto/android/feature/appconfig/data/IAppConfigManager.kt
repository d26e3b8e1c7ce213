package au.com.zenroto.android.feature.appconfig.data

import android.annotation.TargetApi
import android.os.Build
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

interface IAppConfigManager {
    /**
     * This may be called on any API level. The implementation does nothing below Android O.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannels()

    /**
     * Get app config, falling back to the local app config on error
     */
    fun getAppConfig(deviceId: String?): Observable<AppConfig>

    /**
     * Wrap an app config as a successful response and store it
     * @param appConfig the app config to wrap
     */
    fun wrapAppConfig(appConfig: AppConfig?): Observable<Optional<AppConfig>>
}
