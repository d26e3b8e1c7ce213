/*
 * Declares the Retrofit endpoints for searching location points by coordinates, fetching points by
 * delivery point or work centre id, and listing all location services. Each method is marked
 * ExcludeAccessToken and carries the key in an auth header instead. The header name differs in
 * case between methods, but HTTP matches header names case-insensitively. The id lookups are
 * annotated Cacheable with a key taken from the request path, while the coordinate search and the
 * services list are not.
 */
package au.com.zenroto.android.feature.locations.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.locations.service.dto.LocationPointsResponse
import au.com.zenroto.android.feature.locations.service.dto.LocationServicesResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LocationSearchService {

    /**
     * Longitude comes before latitude in the path, and each entry of parameters becomes a query
     * parameter.
     */
    @GET("locations/v2/points/geo/{longitude}/{latitude}")
    @Headers(
        "DESCRIPTION: get geo location"
    )
    @ExcludeAccessToken
    fun findLocations(
        @Path("longitude") longitude: Double,
        @Path("latitude") latitude: Double,
        @QueryMap parameters: Map<String, String>,
        @Header("Auth-Key") authorisation: String
    ): Single<LocationPointsResponse>


    /**
     * Unlike findLocations, this returns an Observable, which LocationSearchManager chains with
     * andThen and map.
     */
    @Cacheable(keyStrategy = Cacheable.CacheKeyStrategy.FROM_REQUEST_PATH_STRATEGY::class)
    @GET("locations/v2/points/deliverypoints/{delivery_point_id}")
    @Headers(
        "DESCRIPTION: location hours delivery point"
    )
    @ExcludeAccessToken
    fun getDeliveryPoints(
        @Path("delivery_point_id") deliveryPointId: String,
        @Header("AUTH-KEY") authKey: String
    ): Observable<LocationPointsResponse>


    @Cacheable(keyStrategy = Cacheable.CacheKeyStrategy.FROM_REQUEST_PATH_STRATEGY::class)
    @GET("locations/v2/points/workcentres/{work_center_id}")
    @Headers(
        "DESCRIPTION: location hours work centre"
    )
    @ExcludeAccessToken
    fun getWorkCentres(
        @Path("work_center_id") workCenterId: String,
        @Header("AUTH-KEY") authKey: String
    ): Observable<LocationPointsResponse>

    @GET("locations/v2/services")
    @Headers(
        "DESCRIPTION: location hours services"
    )
    @ExcludeAccessToken
    fun getLocationServices(
        @Header("Auth-Key") authorisation: String
    ): Single<LocationServicesResponse>

}
