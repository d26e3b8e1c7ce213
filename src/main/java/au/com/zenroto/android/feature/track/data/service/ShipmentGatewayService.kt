/*
 * Declares the Retrofit calls for a watchlist of tracked shipments: listing, adding by tracking
 * IDs, fetching one shipment, renaming through JSON Patch and deleting. A nested interface adds
 * inline EDD lookups. Each call returns an RxJava Single or Completable, so no request is sent
 * until it is subscribed. The caller passes the skip_outage_check query as an Int on each read.
 * Adding returns a list of ShipmentGatewayResponse items, each with its own status and error,
 * which callers can check with validate.
 */
package au.com.zenroto.android.feature.track.data.service

import au.com.zenroto.android.feature.base.net.service.interceptor.CustomTimeout
import au.com.zenroto.android.feature.base.net.service.model.JSONPatchOp
import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentIdList
import au.com.zenroto.android.feature.track.model.InlineEddResponse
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
     * Tracking IDs go in the trackingIds query as a ConsignmentIdList, so the query text depends
     * on how that type converts to a string.
     */
    @DELETE("shipments-gateway/v1/watchlist/shipments")
    @Headers("DESCRIPTION: shipments gateway delete")
    fun deleteShipments(
            @Query("trackingIds") idList: ConsignmentIdList,
    ): Completable

    /**
     * The body is a list of JSON Patch operations, such as the jsonPatchOpList that
     * UpdateNickNameRequest builds.
     */
    @PATCH("shipments-gateway/v1/watchlist/shipments/{consignmentId}")
    @Headers("DESCRIPTION: shipments gateway consignment nickname")
    fun updateNickname(
            @Path("consignmentId") consignmentId: String,
            @Body jsonPatchOpList: List<JSONPatchOp>
    ): Completable

    @GET("shipments-gateway/v1/watchlist/shipments/mobile")
    @Headers("DESCRIPTION: shipments")
    fun getShipments(
        @Query("skip_outage_check") skipOutageCheck: Int,
    ): Single<List<Consignment>>

    @GET("shipments-gateway/v1/watchlist/shipments")
    @Headers("DESCRIPTION: shipments gateway add")
    fun addShipments(
        @Query("trackingIds") idList: ConsignmentIdList,
        @Query("skip_outage_check") skipOutageCheck: Int,
    ): Single<List<ShipmentGatewayResponse>>

    @GET("shipments-gateway/v1/watchlist/shipments/{consignmentId}")
    @Headers("DESCRIPTION: shipments gateway details get")
    fun getDetail(
        @Path("consignmentId") consignmentId: String,
        @Query("skip_outage_check") skipOutageCheck: Int,
    ): Single<Consignment>

    /**
     * Uses the same path and queries as addShipments, but carries a CustomTimeout of 10 seconds to
     * connect and write and 20 seconds to read.
     */
    @GET("shipments-gateway/v1/watchlist/shipments")
    @Headers("DESCRIPTION: shipments gateway details get")
    @CustomTimeout(connect = 10, write = 10, read = 20, timeUnit = TimeUnit.SECONDS)
    fun getDetailsAndAdd(
        @Query("trackingIds") idList: ConsignmentIdList,
        @Query("skip_outage_check") skipOutageCheck: Int,
    ): Single<List<ShipmentGatewayResponse>>

    /**
     * The AUTH-KEY header is passed on each call, and postcode and suburb may be null, in which
     * case Retrofit leaves those query parameters out.
     */
    interface EddService {

        @GET("shipment-edd/v1/shipments/{consignmentId}")
        @Headers("DESCRIPTION: shipments inline edd")
        fun getInlineEdd(
                @Path("consignmentId") consignmentId: String,
                @Query("postcode") postcode: String?,
                @Query("suburb") suburb: String?,
                @Header("AUTH-KEY") apiKey: String,
        ): Single<InlineEddResponse>
    }

}
