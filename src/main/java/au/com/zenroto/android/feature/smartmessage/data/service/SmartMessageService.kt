/*
 * Declares the Retrofit calls for smart messages: a DELETE by id that completes without a body,
 * and two GETs of the same list, one as an RxJava Single and one as a suspend function. Both GETs
 * fix the consumer query in the path, and Retrofit appends maxMessages after it.
 */
package au.com.zenroto.android.feature.smartmessage.data.service

import au.com.zenroto.android.feature.base.net.service.RequireGoodConnection
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A service to get and delete smart messages.
 */
interface SmartMessageService {

    @Headers("DESCRIPTION: smart message delete")
    @DELETE("smartmessage/v1/messages/{id}")
    fun deleteSmartMessage(@Path("id") id: String): Completable

    @RequireGoodConnection
    @Headers("DESCRIPTION: smart messages get")
    @GET("smartmessage/v1/messages?consumer=android.9.1.1")
    fun getSmartMessagesRx(
        @Query("maxMessages") maxMessages: Int
    ): Single<List<SmartMessage>>

    /**
     * Same request as getSmartMessagesRx, in suspend form.
     */
    @GET("smartmessage/v1/messages?consumer=android.9.1.1")
    @Headers("DESCRIPTION: smart messages get")
    @RequireGoodConnection
    suspend fun getSmartMessages(
        @Query("maxMessages") maxMessages: Int
    ): List<SmartMessage>
}
