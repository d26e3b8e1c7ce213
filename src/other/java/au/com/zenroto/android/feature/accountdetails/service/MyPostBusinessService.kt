/*
 * Declares Retrofit endpoints for a pass URL, QR code generation and organisation details, each
 * filled from path and query arguments.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.mypostbusiness.model.GPayJWTUrlResponse
import au.com.zenroto.android.feature.mypostbusiness.model.MPBOrganisation

import io.reactivex.rxjava3.core.Single

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface MyPostBusinessService {

    @GET("qrcodegen/v1/gpaypass/{bid}/{contactId}")
    fun getGPayPassUrl(
        @Path("bid") bid: String,
        @Path("contactId") sid: String
    ): Single<GPayJWTUrlResponse>

    /**
     * Returns Call<Unit>, so the caller must run it and gets no response model. format and width
     * are added as query parameters, for example &width=300.
     */
    @GET("qrcodegen/v1/create/bso/{bid}/{sid}")
    fun generateQrCode(
        @Path("bid") bid: String,
        @Path("sid") sid: String,
        @Query("format") format: String,
        @Query("width") width: Int
    ): Call<Unit>

    @GET("mypostbusiness-organisation/v1/organisations")
    @Headers("DESCRIPTION: mypost business organisations")
    fun getOrganisationDetail(): Single<MPBOrganisation>
}
