/*
 * Retrofit API that fetches the geofencing responses for one dpid as a single RxJava result.
 */
package au.com.zenroto.android.feature.smartnotification.service

import au.com.zenroto.microservice.geofencing.model.GeofencingResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface GeoFenceService {

    @Headers("DESCRIPTION: geo fence articles get")
    @GET("geofencing/v1/articles/{dpid}")
    fun getGeoFenceArticles(@Path("dpid") dpid: String): Single<List<GeofencingResponse>>

}
