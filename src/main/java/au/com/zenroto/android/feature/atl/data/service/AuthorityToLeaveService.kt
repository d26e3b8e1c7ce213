/*
 * Declares Retrofit endpoints for authority-to-leave data under atl/v2. One reads the location
 * list as a raw response. Three act on a single shipment whose tracking id fills the URL path:
 * reading its status, patching a location and deleting the request. RxJava return types mean each
 * call is sent when the caller subscribes.
 */
package au.com.zenroto.android.feature.atl.data.service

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

    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @GET("atl/v2/locations")
    fun getAtlLocations(): Observable<Response<ResponseBody>>

    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @GET("atl/v2/shipments/{trackingId}")
    fun getAtlStatus(
        @Path("trackingId") trackingId: String
    ): Observable<AuthorityToLeaveStatus>

    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @PATCH("atl/v2/shipments/{trackingId}")
    fun setAtlLocation(
        @Path("trackingId") trackingId: String,
        @Body setAtlRequest: AuthorityToLeaveLocationRequest
    ): Single<AuthorityToLeaveStatus>

    @Headers("DESCRIPTION: authority to leave get", "AP_CALLERID: VELVERIX")
    @DELETE("atl/v2/shipments/{trackingId}")
    fun cancelAtlRequest(
        @Path("trackingId") trackingId: String
    ): Completable
}
