/*
 * Fetches the app config from the network, saves it to shared preferences, and falls back to the
 * locally held config when the request fails. getAppConfig and publishAppConfig both pass a
 * Response through handleAppConfigResponse, which merges a 206 partial reply into the current
 * local config, writes the result as JSON under AP_APP_CONFIG in AP_CONFIG_PREF and emits it as an
 * Optional. LocalAppConfigManager reads that same key, so each saved config feeds later reads.
 * createNotificationChannels builds notification channels from the local config, then deletes the
 * default channel and the listed old channel groups.
 */
package au.com.zenroto.android.feature.appconfig.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.helper.rxjava.customTimeout
import au.com.zenroto.android.feature.base.net.exception.AppConfigNotFoundException
import au.com.zenroto.android.feature.base.net.exception.InvalidSignatureException
import au.com.zenroto.android.feature.base.net.service.ExternalAPI
import au.com.zenroto.android.feature.logging.service.ILogger
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import java.io.InvalidObjectException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

//Manage local storage of AppConfig
@Singleton
open class AppConfigManager : IAppConfigManager {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var api: ExternalAPI

    /**
     * Created on first use, so the injected api must be set before any network call.
     */
    private val appConfigService: AppConfigService by lazy {
        api.create(AppConfigService::class.java)
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager


    //fetch latest version of config from network/local
    override fun getAppConfig(deviceId: String?): Observable<AppConfig> {
        return appConfigService.getAppConfig(
                    appId = "MYPOST",
                            channel = "ANDROID",
                    deviceId = deviceId.orEmpty())
                .customTimeout(2000, TimeUnit.MILLISECONDS)
                .flatMap {
                    handleAppConfigResponse(it)
                }
                .map {
                    // An empty Optional comes from a 206 reply with no android section when no
                    // local config exists.
                    if (it.isEmpty) {
                        throw AppConfigNotFoundException()
                    } else {
                        it.get()
                    }
                }
                .onErrorReturn { error ->
                    logger.recordException(error)
                    // A signature failure is rethrown so callers see it instead of a stale config.
                    // Any other error yields the local or bundled config, and throws
                    // AppConfigNotFoundException only when neither exists.
                    when(error){
                        is InvalidSignatureException -> {
                            throw InvalidSignatureException(error.message)
                        }
                        else -> {
                        localAppConfigManager.getConfig() ?: throw AppConfigNotFoundException()
                    }
                }
        }
    }

    /**
     * Wraps the given config as a 200 response so it is stored by the same path as a network
     * reply.
     */
    override fun publishAppConfig(config: AppConfig): Observable<Optional<AppConfig>> =
        Response.success(config)
            .let {
                handleAppConfigResponse(it)
            }

    fun handleAppConfigResponse(appConfigResponse: Response<AppConfig>): Observable<Optional<AppConfig>> {

        // The local config is the starting point, so a partial reply can change just one field.
        var appConfig = localAppConfigManager.getConfig()

        // Example: a 206 whose body has android null and pushToken "t" keeps the local config but
        // sets its pushToken to "t". If there is no local config, nothing is set.
        if (appConfigResponse.code() == 206 && appConfigResponse.body()?.android == null) {
            appConfig?.pushToken = appConfigResponse.body()?.pushToken // Only updating the push token
        } else if (appConfigResponse.code() == 206 && appConfigResponse.body()?.android != null) {
            appConfig = appConfigResponse.body()
        } else if (appConfigResponse.isSuccessful) {// 2xx
            appConfig = appConfigResponse.body()
        } else {
            // Non-2xx replies return an error before anything is written to preferences.
            return Observable.error(InvalidObjectException("Appconfig is not returned"))
        }

        // The JSON is saved asynchronously with apply, before the value is emitted.
        gson.toJson(appConfig).also {
            context.getSharedPreferences("AP_CONFIG_PREF", Context.MODE_PRIVATE)
                    .edit()
                    .putString("AP_APP_CONFIG", it)
                    .apply()
        }
        return appConfig?.let {
            Observable.just(Optional.of(appConfig))
        } ?: Observable.just(Optional.empty<AppConfig>())
    }
    
    class IllegalPushChannelGroupIdException : IllegalArgumentException()

    /**
     * Create push notifications channels
     */
    @TargetApi(Build.VERSION_CODES.O)
    override fun createNotificationChannels() {
        val config = localAppConfigManager.getConfig()

        logger.setCustomKey("notfication.channels.creation.init", "init push channels")

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config != null && config.channels != null){
            logger.setCustomKey("notfication.channels.creation.start", "creating channels")

            val channels = config.channels
            // an invalid channel stops channel creation, the cleanup below still runs
            run createChannels@{
                if (channels == null) {
                    logger.recordException(Throwable("channel id invalid "+config.channels, IllegalPushChannelGroupIdException()))
                } else {
                    for(channel in channels){
                        // A channel with a blank id or name ends the loop. Channels after it are
                        // not created, and the finish key is not logged.
                        if(!channel.channelId.isNullOrBlank() && !channel.channelName.isNullOrBlank()){
                            val notificationChannel = NotificationChannel(
                                channel.channelId,
                                channel.channelName,
                                channel.importance
                            )
                            notificationManager.createNotificationChannel(notificationChannel)
                        }else{
                            return@createChannels
                        }
                    }
                }

                logger.setCustomKey("notfication.channels.creation.finish", "creating channels finished")
            }

            //delete default channel
            val defaultChanelId = context.getString(R.string.default_notification_channel_id)
            // The default channel and the old groups are removed even when channel creation
            // stopped early.
            notificationManager.deleteNotificationChannel(defaultChanelId)

            // delete old channel group IDs
            val deprecatedChannnelGroupIds = context.resources.getStringArray(R.array.old_notification_channel_group_id)
            deprecatedChannnelGroupIds.forEach {
                notificationManager.deleteNotificationChannelGroup(it)
            }
        }
    }
}
