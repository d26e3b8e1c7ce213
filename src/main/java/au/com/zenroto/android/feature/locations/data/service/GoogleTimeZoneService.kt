package au.com.zenroto.android.feature.locations.data.service

import au.com.zenroto.android.feature.locations.data.service.dto.TimeZoneDetailsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Time Zone API, served from the GOOGLE_TIMEZONE_URL setting.
 */
interface GoogleTimeZoneService {

    /**
     * [location] is "lat,lng" and [timestamp] is in epoch seconds.
     */
    @GET("json")
    fun getTimeZoneDetails(
        @Query("location") location: String,
        @Query("timestamp") timestamp: Long,
        @Query("key") key: String
    ): Single<TimeZoneDetailsResponse>
}
