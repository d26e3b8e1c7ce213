/*
 * Retrofit interface for the geofencing API: getGeoFenceArticles sends one GET with dpid placed in
 * the path and a fixed DESCRIPTION header, and emits the parsed response list once as a Single.
 */
package au.com.zenroto.android.feature.geofence.service

import au.com.zenroto.android.feature.base.net.service.auth.IgnoreAuth0TokenException
import au.com.zenroto.microservice.geofencing.model.GeofencingResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface GeoFenceService {

    @Headers("DESCRIPTION: geo fence articles get")
    @GET("geofencing/v1/articles/{dpid}")
    @IgnoreAuth0TokenException
    fun getGeoFenceArticles(
        @Path("dpid") dpid: String
    ): Single<List<GeofencingResponse>>
}
