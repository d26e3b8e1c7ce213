/*
 * Retrofit endpoints for address lookup and verification; each call takes its Authorization and
 * Cookie headers from the caller.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.deliveryaddress.model.qac.AddressComponents
import au.com.zenroto.android.feature.deliveryaddress.model.qac.AutoQACAddress
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface QacService {

    /**
     * findAddress returns an unexecuted Call, so the caller must execute or enqueue it to get
     * suggestions.
     */
    @GET("address")
    @Headers(value = ["DESCRIPTION: get address qac"])
    fun findAddress(
        @Query("term") term: String,
        @Header("Authorization") authorization: String,
        @Header("Cookie") cookie: String
    ) : Call<List<AutoQACAddress>>

    /**
     * Because this is a suspend function, the parsed body comes back directly and a non-success
     * status throws.
     */
    @GET("details")
    @Headers(value = ["DESCRIPTION: verify Address qac"])
    suspend fun splitAddress(
        @Query("address") address: String,
        @Header("Authorization") authorization: String,
        @Header("Cookie") cookie: String
    ) : AddressComponents
}
