/*
 * Retrofit endpoints for generating a business QR code, fetching a Google Pay pass URL and loading
 * organisation details. The QR call returns a Call that the caller must execute or enqueue. The
 * other two return RxJava Singles, which send their request only when subscribed.
 */
package au.com.zenroto.android.feature.mypostbusiness.data.service

import au.com.zenroto.android.feature.mypostbusiness.model.GPayJWTUrlResponse
import au.com.zenroto.android.feature.mypostbusiness.model.MPBOrganisation
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface MyPostBusinessService {

    /**
     * The bid and sid arguments fill the path segments, and format and width are sent as query
     * parameters. The Unit body type means no response model is parsed.
     */
    @GET("qrcodegen/v1/create/bso/{bid}/{sid}")
    fun generateQrCode(
        @Path("bid") bid: String,
        @Path("sid") sid: String,
        @Query("format") format: String,
        @Query("width") width: Int
    ): Call<Unit>

    /**
     * The contactId path segment is filled from the sid argument.
     */
    @GET("qrcodegen/v1/gpaypass/{bid}/{contactId}")
    fun getGPayPassUrl(@Path("bid") bid: String, @Path("contactId") sid: String): Single<GPayJWTUrlResponse>

    /**
     * The DESCRIPTION header is added to every request from this call.
     */
    @GET("mypostbusiness-organisation/v1/organisations")
    @Headers(value = ["DESCRIPTION: mypost business organisations"])
    fun getOrganisationDetail(): Single<MPBOrganisation>
}
