/*
 * Reads and updates the track-group notification preferences of the customer number held in the
 * credential store. Both calls read that number first, so when none is stored they fail with
 * InvalidPreferencesException before any request is sent. Reads keep only subgroups that match a
 * configured notification group, paired with that group's display name. Both calls rethrow an HTTP
 * 401 as AuthenticatedError and let other HTTP errors pass unchanged. The service is built from
 * the injected PostAPI on first use, so injection must finish before either call.
 */
package au.com.zenroto.android.feature.notificationpreference.service

import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.notificationpreference.model.domain.NotificationPreferenceSetting
import au.com.zenroto.microservice.mpcnotifcentreapi.model.PreferencesResponse
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.ChannelsChanged
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.PreferencesRequest
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.SubgroupPreference
import retrofit2.HttpException
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class NotificationPreferencesManager {

    @Inject lateinit var api: PostAPI
    @Inject lateinit var appConfigManager: ILocalAppConfigManager
    @Inject lateinit var credentialStore: APCredentialStore

    /**
     * Thrown in place of an HttpException with code 401, keeping the original as its cause.
     */
    class AuthenticatedError(cause: Throwable) : RuntimeException(cause)
    /**
     * Thrown when no usable customer number is stored or when mapping leaves no named preferences.
     */
    class InvalidPreferencesException(message: String) : IllegalArgumentException(message)

    /**
     * Created on first access and reused for every later call, so api must already be injected by
     * then.
     */
    private val service: NotificationPreferencesService by lazy { api.createService(NotificationPreferencesService::class.java) }

    /** Fetches and returns the Notification Preferences for this user. */
    open suspend fun getNotificationPreferences(): List<NotificationPreferenceSetting> = try {
        // The apcn getter runs before the request, and its InvalidPreferencesException is not an
        // HttpException, so it escapes this catch unchanged.
        mapToSettings(service.getNotificationPreferences(apcn = apcn))
    } catch (e: HttpException) {
        throw if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) AuthenticatedError(e) else e
    }

    /** Updates a single notification preference for this user. */
    open suspend fun setNotificationPreference(subgroupId: String, isEnabled: Boolean) {

        // Sends exactly one subgroup with only the push channel set; for example, subgroupId "a"
        // with false becomes one SubgroupPreference for "a" with push false.
        val preferenceRequest = PreferencesRequest(
            preferences = listOf(
                SubgroupPreference(
                    subgroup = subgroupId,
                    ChannelsChanged(push = isEnabled)
                )
            )
        )
        try {
            service.setNotificationPreferences(
                apcn = apcn,
                updateChannelRequest = preferenceRequest
            )
        } catch (ex: HttpException) {
            throw if (ex.code() == HttpURLConnection.HTTP_UNAUTHORIZED) AuthenticatedError(ex) else ex
        } catch (ex: NoContentException) {
            // suppress exception - a no-content response is a valid response.
        }
    }

    /**
     * The path value is the stored APCN (customer number); blank or "anonymous" (none stored)
     * throws InvalidPreferencesException before any request is sent.
     */
    private val apcn: String get() = credentialStore.apcn.takeIf { it.isNotBlank() && it != "anonymous" } ?: throw InvalidPreferencesException("No APCN available")

    /**
     * maps a PreferencesResponse to a List<NotificationPreferenceSetting>
     */
    private fun mapToSettings(response: PreferencesResponse): List<NotificationPreferenceSetting> {
        val preferences: MutableList<NotificationPreferenceSetting> = mutableListOf()
        // Without app config or its notification groups, no display names can be attached, so an
        // empty list is returned instead of the exception below.
        val config = appConfigManager.config ?: return emptyList()
        val groups = config.notificationGroups ?: return emptyList()

        response.subgroups.forEach { pref ->
            // find the group for that subgroup ID
            val group = groups.firstOrNull { it -> pref.id == it.id}
            preferences.add(NotificationPreferenceSetting(
                id = pref.id,
                name = group?.displayName,
                enabled = pref.channel.selected.push
            ))
        }

        // Drops unmatched subgroups; for example, response ids a and b with only a configured
        // leaves just a.
        val prefList = preferences.filter { item -> item.name != null }
        // Reached when the response had no subgroups or none matched a configured group.
        if (prefList.isEmpty()) throw InvalidPreferencesException("Cannot have zero or null preferences")

        return prefList
    }
}
