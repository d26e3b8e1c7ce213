/*
 * Retrofit contract for the smart message endpoints. Fetching uses one path with a fixed consumer
 * query and a caller-supplied maxMessages limit. It is offered both as an RxJava Single and as a
 * coroutine suspend function, so either style of caller can use it. Deletion targets one message
 * by id and only signals completion.
 */
package au.com.zenroto.android.feature.smartmessage.service

import au.com.zenroto.android.feature.base.net.service.RequireGoodConnection
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface SmartMessageService {

    @Headers("DESCRIPTION: smart messages get")
    @RequireGoodConnection
    @GET("smartmessage/v1/messages?consumer=android.8.13.8")
    fun getSmartMessagesRx(@Query("maxMessages") maxMessages: Int): Single<List<SmartMessage>>

    @Headers("DESCRIPTION: smart messages get")
    @RequireGoodConnection
    @GET("smartmessage/v1/messages?consumer=android.8.13.8")
    suspend fun getSmartMessages(@Query("maxMessages") maxMessages: Int): List<SmartMessage>

    @Headers("DESCRIPTION: smart message delete")
    @DELETE("smartmessage/v1/messages/{id}")
    fun deleteSmartMessage(@Path("id") id: String): Completable

}
