/*
 * Declares the Retrofit endpoints for the shipments watchlist gateway, each returning an RxJava
 * Single or Completable that sends its request when subscribed. Paths have no leading slash, so
 * Retrofit resolves them under the base URL's path. Every call sends a DESCRIPTION header, and
 * most take a skip_outage_check integer query. The nested EddService covers a separate
 * estimated-delivery path and takes its key on every call.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.base.net.service.model.JSONPatchOp
import au.com.zenroto.android.feature.base.net.service.timeout.CustomTimeout
import au.com.zenroto.android.feature.track.model.ConsignmentIdList
import au.com.zenroto.android.feature.track.model.InlineEddResponse
import au.com.zenroto.android.feature.track.model.ShipmentGatewayResponse
import au.com.zenroto.android.feature.track.model.domain.Consignment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface ShipmentGatewayService {

    /**
     * Returns the full watchlist as a list of Consignment in one response.
     */
    @GET("shipments-gateway/v1/watchlist/shipments/mobile")
    @Headers("DESCRIPTION: shipments")
    fun getShipments(@Query("skip_outage_check") skipOutageCheck: Int): Single<List<Consignment>>

    /**
     * Fetches one watchlist shipment, with consignmentId filling the path segment.
     */
    @GET("shipments-gateway/v1/watchlist/shipments/{consignmentId}")
    @Headers("DESCRIPTION: shipments gateway details get")
    fun getDetail(
        @Path("consignmentId") consignmentId: String,
        @Query("skip_outage_check") skipOutageCheck: Int
    ): Single<Consignment>

    /**
     * ConsignmentIdList is sent as the trackingIds query value through Retrofit's string
     * conversion, which is toString unless a converter factory supplies another. This shares its
     * path with getDetailsAndAdd and differs only in DESCRIPTION header and timeouts.
     */
    @GET("shipments-gateway/v1/watchlist/shipments")
    @Headers("DESCRIPTION: shipments gateway add")
    fun addShipments(@Query("trackingIds") idList: ConsignmentIdList,
                     @Query("skip_outage_check") skipOutageCheck: Int): Single<List<ShipmentGatewayResponse>>

    /**
     * The Completable completes on a successful response and ignores any body; a non-success
     * status arrives as an error.
     */
    @DELETE("shipments-gateway/v1/watchlist/shipments")
    @Headers("DESCRIPTION: shipments gateway delete")
    fun deleteShipments(@Query("trackingIds") idList: ConsignmentIdList): Completable

    /**
     * Changes a nickname by sending a JSON Patch operation list as the body to that consignment's
     * path.
     */
    @PATCH("shipments-gateway/v1/watchlist/shipments/{consignmentId}")
    @Headers("DESCRIPTION: shipments gateway consignment nickname")
    fun updateNickname(@Path("consignmentId") consignmentId: String,
                       @Body jsonPatchOpList: List<JSONPatchOp>): Completable

    /**
     * Gets shipment details and puts them into the users watchlist
     * This is a clone of [addShipments] but with a read timeout of 20 seconds
     */
    @GET("shipments-gateway/v1/watchlist/shipments")
    @Headers("DESCRIPTION: shipments gateway details get")
    @CustomTimeout(connect = 10, read = 20, timeUnit = TimeUnit.SECONDS, write = 10)
    fun getDetailsAndAdd(
        @Query("trackingIds") idList: ConsignmentIdList,
        @Query("skip_outage_check") skipOutageCheck: Int
    ): Single<List<ShipmentGatewayResponse>>

    /**
     * Lives nested here but is a separate Retrofit interface, so it is created as its own service.
     */
    interface EddService {
        // postcode and suburb go as query parameters, and the AUTH-KEY header value comes from the
        // caller as apiKey on each request.
        @GET("shipment-edd/v1/shipments/{consignmentId}")
        @Headers("DESCRIPTION: shipments inline edd")
        fun getInlineEdd(@Path("consignmentId") consignmentId: String,
                         @Query("postcode") postcode: String,
                         @Query("suburb") suburb: String,
                         @Header("AUTH-KEY") apiKey: String
        ): Single<InlineEddResponse>
    }

}
