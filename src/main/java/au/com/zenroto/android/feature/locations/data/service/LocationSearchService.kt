/*
 * Retrofit contract for location lookups that returns RxJava types. Each call is marked
 * ExcludeAccessToken and passes its key in an explicit header. Each call also adds a static
 * DESCRIPTION header.
 */
package au.com.zenroto.android.feature.locations.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.locations.data.service.dto.LocationPointsResponse
import au.com.zenroto.android.feature.locations.data.service.dto.LocationServicesResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LocationSearchService {

    /**
     * Longitude comes before latitude in the path, for example /geo/151.2/-33.8. The query map
     * adds any extra filters.
     */
    @ExcludeAccessToken
    @GET("locations/v2/points/geo/{longitude}/{latitude}")
    @Headers("DESCRIPTION: get geo location")
    fun findLocations(
        @Path("longitude") longitude: Double,
        @Path("latitude") latitude: Double,
        @QueryMap parameters: Map<String, String>,
        @Header("Auth-Key") authorisation: String
    ): Single<LocationPointsResponse>

    /**
     * Cacheable uses the request path as its key strategy, and the id is part of that path. The
     * call returns an Observable instead of a Single, and its key header is spelled AUTH-KEY. HTTP
     * treats header names as case-insensitive.
     */
    @ExcludeAccessToken
    @Cacheable(keyStrategy = Cacheable.CacheKeyStrategy.FROM_REQUEST_PATH_STRATEGY::class)
    @GET("locations/v2/points/deliverypoints/{delivery_point_id}")
    @Headers("DESCRIPTION: location hours delivery point")
    fun getDeliveryPoints(
        @Path("delivery_point_id") deliveryPointId: String,
        @Header("AUTH-KEY") authKey: String): Observable<LocationPointsResponse>

    @ExcludeAccessToken
    @Cacheable(keyStrategy = Cacheable.CacheKeyStrategy.FROM_REQUEST_PATH_STRATEGY::class)
    @GET("locations/v2/points/workcentres/{work_center_id}")
    @Headers("DESCRIPTION: location hours work centre")
    fun getWorkCentres(
        @Path("work_center_id") workCenterId: String,
        @Header("AUTH-KEY") authKey: String): Observable<LocationPointsResponse>

    /**
     * This is the one call with no path or query values. It returns the full list of services.
     */
    @ExcludeAccessToken
    @GET("locations/v2/services")
    @Headers("DESCRIPTION: location hours services")
    fun getLocationServices(
        @Header("Auth-Key") authorisation: String
    ): Single<LocationServicesResponse>
}
