/*
 * Fetches the remote app config, persists it, and builds Android notification channels from the
 * local config. getAppConfig sends each service response through handleResponse, which picks a
 * config, stores it as JSON under AP_APP_CONFIG_KEY_2 and emits it as an Optional; the result is
 * then unwrapped with AppConfigExtractor. On any error except InvalidSignatureException,
 * getAppConfig logs and falls back to LocalAppConfigManager.getConfig, which reads that same
 * stored JSON. wrapAppConfig sends a given config down the same storing path.
 */
package au.com.zenroto.android.feature.appconfig.data

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import au.com.zenroto.android.feature.appconfig.data.service.AppConfigService
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.helper.rxjava.customTimeout
import au.com.zenroto.android.feature.base.net.exception.InvalidSignatureException
import au.com.zenroto.android.feature.base.net.service.ExternalAPI
import au.com.zenroto.android.feature.logging.data.ILogger
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.io.InvalidObjectException
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class AppConfigManager : IAppConfigManager {
    @Inject
    lateinit var api: ExternalAPI
    /**
     * Created on first access, so api must already be injected when getAppConfig first runs.
     */
    val appConfigService: Lazy<AppConfigService> = lazy { api.createService(AppConfigService::class.java) }
    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager
    @Inject
    lateinit var logger: ILogger
    @Inject
    lateinit var notificationManager: NotificationManager
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var gson: Gson

    class AppConfigNotFoundException : RuntimeException()

    class IllegalPushChannelGroupIdException : IllegalArgumentException()

    @TargetApi(Build.VERSION_CODES.O)
    override fun createNotificationChannels() {
        /**
         * Channels come from the local config (stored or bundled asset), not from a fresh fetch.
         */
        val appConfig = localAppConfigManager.getConfig()
        logger.setCustomKey(
            "notfication.channels.creation.init",
            "init push channels"
        )

        /**
         * The runtime SDK check is still needed because TargetApi only silences lint; a null
         * config or channel list skips both creation and the cleanup below.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appConfig != null && appConfig.channels != null) {

            logger.setCustomKey(
                "notfication.channels.creation.start",
                "creating channels"
            )
            // Returning to this label leaves only this block, so the cleanup below still runs
            // after an invalid channel.
            run creation@{
                val channels = appConfig.channels
                if (channels != null) {
                    for (channel in channels) {
                        // This check is called each for single channels versus checking all the channelID for nulls;
                        // the first invalid channel stops the creation without the finish log
                        val channelId = channel.channelId
                        if (channelId == null || channelId.isBlank()) {
                            return@creation
                        }
                        val channelName = channel.channelName
                        if (channelName == null || channelName.isBlank()) {
                            return@creation
                        }
                        val notificationChannel = NotificationChannel(channelId, channelName, channel.importance)
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                } else {
                    logger.recordException(
                        Throwable(
                            "channel id invalid " + appConfig.channels,
                            IllegalPushChannelGroupIdException()
                        )
                    )
                }
                logger.setCustomKey(
                    "notfication.channels.creation.finish",
                    "creating channels finished"
                )
            }
            // clean up deleted channels
            val channelId = context.getString(R.string.push_default_channel_id)
            // Runs on every call, removing the default channel and each group id listed in
            // resources.
            notificationManager.deleteNotificationChannel(channelId)
            val channelGroupIds = context.resources.getStringArray(R.array.push_channel_group_ids)
            for (channelGroupId in channelGroupIds) {
                notificationManager.deleteNotificationChannelGroup(channelGroupId)
            }
        }
    }

    override fun getAppConfig(deviceId: String?): Observable<AppConfig> {
        // Errors from customTimeout, the service call or any later step all reach onErrorReturn
        // below.
        return appConfigService.value.getAppConfig(
                    "MYPOST",
                    "ANDROID",
                    deviceId.orEmpty()
                ).customTimeout(2000, TimeUnit.MILLISECONDS)
                .flatMap { handleResponse(it) }
                .map(AppConfigExtractor)
                .onErrorReturn { e ->
                    logger.recordException(e)
                    // Throwing inside onErrorReturn keeps the stream in error, so a signature
                    // failure is never replaced by the local config.
                    if (e is InvalidSignatureException) {
                        throw InvalidSignatureException(e.message)
                    }
                    // Also reached for non-success responses and empty Optionals, e.g. an HTTP 500
                    // becomes InvalidObjectException and then yields the local config.
                    val localAppConfig = localAppConfigManager.getConfig()
                    // With neither a stored nor an asset config, the stream ends in
                    // AppConfigNotFoundException.
                    if (localAppConfig == null) {
                        throw AppConfigNotFoundException()
                    }
                    localAppConfig
                }
    }

    /**
     * @param appConfig the app config to wrap as a successful response
     * @return returns the stored appconfig as an observable
     */
    override fun wrapAppConfig(appConfig: AppConfig?): Observable<Optional<AppConfig>> =
        handleResponse(Response.success(appConfig))

    fun handleResponse(appConfigResponse: Response<AppConfig>): Observable<Optional<AppConfig>> {
        val appConfig: AppConfig?
        val localAppConfig = localAppConfigManager.getConfig()
        // 206 also counts as successful, so both 206 checks must come before isSuccessful.
        // Example: a 206 whose body lacks android keeps the local config but takes the response's
        // pushToken, which is null if the body is null.
        if (appConfigResponse.code() == 206 && appConfigResponse.body()?.android == null) {
            if (localAppConfig != null)
                localAppConfig.pushToken = appConfigResponse.body()?.pushToken
            appConfig = localAppConfig
        } else if (appConfigResponse.code() == 206 && appConfigResponse.body()?.android != null) {
            appConfig = appConfigResponse.body()
        } else if (appConfigResponse.isSuccessful) {
            // A 2xx with no body gives a null config, which is still stored and emitted as
            // Optional.empty.
            appConfig = appConfigResponse.body()
        } else {
            // Returning here skips the write, so the stored config stays as it was.
            return Observable.error(InvalidObjectException("Appconfig is not returned"))
        }

        // Later getConfig calls return this config only if its appconfigVersion beats the bundled
        // asset's.
        val appConfigJson = gson.toJson(appConfig)
        context.getSharedPreferences(
            LocalAppConfigManager.AP_CONFIG_PREF,
            Context.MODE_PRIVATE
        ).edit()
            .putString(LocalAppConfigManager.AP_APP_CONFIG_KEY_2, appConfigJson)
            .apply()

        return appConfig?.let { Observable.just(Optional.of(it)) } ?: Observable.just(
            Optional.empty()
        )
    }
}
