/*
 * Declares the Retrofit calls for the newer verification API, which authenticate each request with
 * an x-api-key header.
 */
package au.com.zenroto.android.feature.verifydocument.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAuthHeaders
import au.com.zenroto.android.feature.verifydocument.model.DocMetaDataVerificationResponse
import au.com.zenroto.android.feature.verifydocument.model.NewDocVerificationRequest

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

@ExcludeAuthHeaders
interface NewVerifyDocumentService {
    @ExcludeAccessToken
    @Headers("DESCRIPTION: document get")
    @GET
    @Streaming
    fun getDocument(
        @Url locationUrl: String,
        @Header("x-api-key") apiKey: String
    ): Single<Response<ResponseBody>>

    /**
     * Returns parsed metadata rather than a raw Response, so a non-2xx status surfaces as an error
     * in the Single.
     */
    @ExcludeAccessToken
    @Headers("DESCRIPTION: document meta data")
    @POST("get-content-info")
    fun getDocumentMetaData(
        @Body request: NewDocVerificationRequest,
        @Header("x-api-key") apiKey: String
    ): Single<DocMetaDataVerificationResponse>
}
