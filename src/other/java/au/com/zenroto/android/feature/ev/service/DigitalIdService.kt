/*
 * Retrofit endpoints for digital ID: a coroutine call that submits evidence, and an Rx stream that
 * downloads the offline ID form.
 */
package au.com.zenroto.android.feature.ev.service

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

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL path.
     */
    @Headers("DESCRIPTION: digital id verify document")
    @POST("/digitalverification/verify/document/")
    suspend fun verifyDocument(@Body data: EvidenceRequest): Response<out EvidenceResponse>

    @Headers("DESCRIPTION: ev get idv pdf")
    @GET("/digitalverification/offline/document")
    @Streaming
    fun idvForm(): Observable<Response<ResponseBody>>

}
