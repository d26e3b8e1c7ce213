/*
 * Reads a consumer's notification preferences from the remote service, labels them with display
 * names from the local app config, and sends single push toggles back. Both public calls first get
 * the customer number through getApcn, which throws when it is null or blank. The service is built
 * from the injected PostAPI the first time it is used, so injection must be finished before either
 * call. Subgroups are matched to config groups by id, and any subgroup without a display name is
 * dropped.
 */
package au.com.zenroto.android.feature.notificationpreference.data

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.notificationpreference.data.service.NotificationPreferencesService
import au.com.zenroto.android.feature.notificationpreference.model.NotificationPreferenceSetting
import au.com.zenroto.microservice.mpcnotifcentreapi.model.PreferencesResponse
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.ChannelsChanged
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.PreferencesRequest
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.SubgroupPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class NotificationPreferencesManager {

    @Inject
    lateinit var api: PostAPI
    @Inject
    lateinit var credentialStore: APCredentialStore
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * This is created once, on first access; if api has not been injected by then, the lateinit
     * read throws.
     */
    internal val service: NotificationPreferencesService by lazy {
        api.createService(NotificationPreferencesService::class.java)
    }

    class InvalidPreferencesException(message: String) : IllegalArgumentException(message)

    /**
     * The service is called before the config is checked. Each subgroup becomes a setting whose
     * enabled value is its push channel selection. For example, if the service returns subgroups A
     * and B and the config defines only A, the result is [A]. If neither is defined, the call
     * throws.
     */
    open suspend fun getNotificationPreferences(): List<NotificationPreferenceSetting> {
        val apiPrefs = service.getNotificationPreferences(getApcn())

        val prefs = mutableListOf<NotificationPreferenceSetting>()

        appConfigManager.getConfig()?.notificationGroups?.let { notificationGroups ->
            apiPrefs.subgroups.forEach { subgroupPreference ->
                val notificationGroup = notificationGroups.find { notificationGroup ->
                    notificationGroup.id == subgroupPreference.id
                }
                val setting = NotificationPreferenceSetting(
                    id = subgroupPreference.id,
                    name = notificationGroup?.displayName,
                    enabled = subgroupPreference.channel.selected.push
                )
                prefs.add(setting)
            }

            // A subgroup whose display name is null is treated as unconfigured. When every
            // subgroup is unconfigured, this throws instead of returning an empty list.
            return prefs.filter { notificationPreferenceSetting -> notificationPreferenceSetting.name != null }
                .also { prefsNonNull ->
                    if (prefsNonNull.isEmpty()) {
                        throw InvalidPreferencesException("Cannot have zero or null preferences")
                    }
                }
        }

        /**
         * This is reached only when the config, or its notification groups, is null.
         */
        return emptyList()
    }

    /**
     * The request changes just the push channel of one subgroup. Any exception other than
     * NoContentException reaches the caller.
     */
    open suspend fun setNotificationPreference(id: String, enabled: Boolean) {
        val prefRequest = PreferencesRequest(listOf(
            SubgroupPreference(id = id,
                ChannelsChanged(push = enabled))))
        try {
            service.setNotificationPreferences(getApcn(), prefRequest)
        } catch (incompatibleResponse: NoContentException){
            // A response without content is not treated as a failure
        }
    }

    /**
     * In getNotificationPreferences this runs as the argument to the service call, so a missing
     * number fails before any request is sent.
     */
    internal fun getApcn(): String {
        return credentialStore.getCustNr()?.takeIf(String::isNotBlank)
            ?: throw InvalidPreferencesException("No APCN available")
    }
}
