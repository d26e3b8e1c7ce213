package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.domain.Operation
import au.com.zenroto.android.feature.track.model.domain.OperationReceipt
import au.com.zenroto.android.feature.track.model.domain.OperationReport

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service for watchlist operations and shipment subscriptions
 */
interface ShipmentService {
    /**
     * Perform a Multi Operation
     */
    @POST("watchlistasyncapi/v1")
    @Headers("DESCRIPTION: watchlist async multi")
    fun performMultiOperation(@Body request: Operation): Single<OperationReceipt>

    /**
     * Returns an operation report based on the receipt id
     */
    @GET("watchlistasyncapi/v1/{receiptId}")
    @Headers("DESCRIPTION: watchlist async progress")
    fun getMultiOperationReport(@Path("receiptId") receiptId: String): Single<OperationReport>

    /**
     * Subscribe to push notification for a given Article id
     */
    @POST("subscription/v1/subscriptions/article/{articleId}")
    @Headers("DESCRIPTION: shipments subscribe")
    suspend fun subscribe(@Path("articleId") articleId: String)

    /**
     * Unsubscribe from push notification for a given Article id
     */
    @DELETE("subscription/v1/subscriptions/article/{articleId}")
    @Headers("DESCRIPTION: shipments unsubscribe")
    suspend fun unsubscribe(@Path("articleId") articleId: String)
}
