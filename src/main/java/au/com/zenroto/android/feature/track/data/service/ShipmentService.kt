/*
 * Declares watchlist calls on a second service. An asynchronous multi-operation is posted once and
 * returns a receipt, and the receipt ID is then polled for a progress report. Separate calls
 * subscribe or unsubscribe one article. The first two return RxJava Singles, while subscribe and
 * unsubscribe are suspend functions that must be called from a coroutine.
 */
package au.com.zenroto.android.feature.track.data.service

import au.com.zenroto.android.feature.track.data.service.dto.Operation
import au.com.zenroto.android.feature.track.model.OperationReceipt
import au.com.zenroto.android.feature.track.model.OperationReport
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ShipmentService {

    @Headers("DESCRIPTION: watchlist async multi")
    @POST("watchlistasyncapi/v1")
    fun performMultiOperation(@Body request: Operation): Single<OperationReceipt>

    @Headers("DESCRIPTION: watchlist async progress")
    @GET("watchlistasyncapi/v1/{receiptId}")
    fun getMultiOperationReport(@Path("receiptId") receiptId: String): Single<OperationReport>

    @POST("subscription/v1/subscriptions/article/{articleId}")
    @Headers("DESCRIPTION: shipments subscribe")
    suspend fun subscribe(@Path("articleId") articleId: String)

    @DELETE("subscription/v1/subscriptions/article/{articleId}")
    @Headers("DESCRIPTION: shipments unsubscribe")
    suspend fun unsubscribe(@Path("articleId") articleId: String)

}
