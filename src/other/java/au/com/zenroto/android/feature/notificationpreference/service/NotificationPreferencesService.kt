/*
 * Declares the Retrofit endpoints for one customer's track-group notification preferences, each
 * keyed by the apcn path value. The GET returns the subgroup preferences, and the PATCH sends
 * changed channels for the listed subgroups. The PUT calls the app endpoint under the
 * nominated-runsheet-set path with no request body. Each call carries a fixed DESCRIPTION request
 * header that names the action.
 */
package au.com.zenroto.android.feature.notificationpreference.service

import au.com.zenroto.microservice.mpcnotifcentreapi.model.PreferencesResponse
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.PreferencesRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationPreferencesService {
    /**
     * Get Consumer Preferences for Track and Trace
     */
    @GET("notification-centre/v1/consumers/{apcn}/preferences/groups/track")
    @Headers("DESCRIPTION: get notification preferences")
    suspend fun getNotificationPreferences(@Path("apcn") apcn: String): PreferencesResponse

    /**
     * Set one or more channels for a subgroup in a Consumer
     */
    @PATCH("notification-centre/v1/consumers/{apcn}/preferences/groups/track")
    @Headers("DESCRIPTION: set notification preferences")
    suspend fun setNotificationPreferences(@Path("apcn") apcn: String, @Body updateChannelRequest: PreferencesRequest)

    /**
     * Set data push enable
     */
    @PUT("notification-centre/v1/consumers/{apcn}/preferences/groups/track/nominated-runsheet-set/app")
    @Headers("DESCRIPTION: apply push notification preferences")
    suspend fun applyPushNotificationPreferences(@Path("apcn") apcn: String)
}
