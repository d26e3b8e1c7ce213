/*
 * Declares Retrofit endpoints for a consumer's tracking notification preferences, with the
 * customer number placed into each path. The GET call reads the preference groups. The PATCH call
 * sends the changed channels for the given subgroups. The PUT call, which has no body, applies
 * push preferences for the app. Each call carries a fixed DESCRIPTION header naming its purpose.
 */
package au.com.zenroto.android.feature.notificationpreference.data.service

import au.com.zenroto.android.feature.base.net.service.auth.IgnoreAuth0TokenException
import au.com.zenroto.microservice.mpcnotifcentreapi.model.PreferencesResponse
import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.PreferencesRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationPreferencesService {

    @GET("notification-centre/v1/consumers/{apcn}/preferences/groups/track")
    @Headers("DESCRIPTION: get notification preferences")
    suspend fun getNotificationPreferences(
        @Path("apcn") apcn: String
    ): PreferencesResponse

    /**
     * This returns nothing, so an empty reply reaches the manager as NoContentException, which it
     * ignores.
     */
    @PATCH("notification-centre/v1/consumers/{apcn}/preferences/groups/track")
    @Headers("DESCRIPTION: set notification preferences")
    suspend fun setNotificationPreferences(
        @Path("apcn") apcn: String,
        @Body updateChannelRequest: PreferencesRequest
    )

    @PUT("notification-centre/v1/consumers/{apcn}/preferences/groups/track/nominated-runsheet-set/app")
    @IgnoreAuth0TokenException
    @Headers("DESCRIPTION: apply push notification preferences")
    suspend fun applyPushNotificationPreferences(
        @Path("apcn") apcn: String
    )
}
