/*
 * Retrofit interface for the authority to leave endpoints: list locations, and read, patch and
 * delete a shipment's setting, each sent with the same two fixed headers.
 */
package au.com.zenroto.android.feature.atl.service

import au.com.zenroto.android.feature.atl.model.AuthorityToLeaveLocationRequest
import au.com.zenroto.android.feature.atl.model.AuthorityToLeaveStatus

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path

interface AuthorityToLeaveService {

    /**
     * Returns the raw Response so the caller can check isSuccessful and parse the body itself.
     */
    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @GET("atl/v2/locations")
    fun getAtlLocations(): Observable<Response<ResponseBody>>

    /**
     * The tracking id fills the path segment; getAtlInfo passes an article id here.
     */
    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @GET("atl/v2/shipments/{trackingId}")
    fun getAtlStatus(@Path("trackingId") trackingId: String?): Observable<AuthorityToLeaveStatus>

    /**
     * Sends the request object as the PATCH body and returns the updated status.
     */
    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @PATCH("atl/v2/shipments/{trackingId}")
    fun setAtlLocation(
        @Path("trackingId") trackingId: String?,
        @Body setAtlRequest: AuthorityToLeaveLocationRequest?
    ): Single<AuthorityToLeaveStatus?>?

    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @DELETE("atl/v2/shipments/{trackingId}")
    fun cancelAtlRequest(@Path("trackingId") trackingId: String): Completable?

}
