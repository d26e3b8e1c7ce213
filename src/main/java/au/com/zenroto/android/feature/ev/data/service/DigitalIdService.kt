/*
 * Declares the Retrofit calls for document verification: a streamed GET that emits the raw offline
 * document body through an RxJava Observable, and a suspending POST that sends an EvidenceRequest
 * and returns a typed Response.
 */
package au.com.zenroto.android.feature.ev.data.service

import au.com.zenroto.android.feature.ev.model.EvidenceRequest
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

interface DigitalIdService {

    @Headers("DESCRIPTION: ev get idv pdf")
    @Streaming
    @GET("/digitalverification/offline/document")
    fun idvForm(): Observable<Response<ResponseBody>>

    @Headers("DESCRIPTION: digital id verify document")
    @POST("/digitalverification/verify/document/")
    suspend fun verifyDocument(@Body evidenceRequest: EvidenceRequest): Response<out EvidenceResponse>
}
