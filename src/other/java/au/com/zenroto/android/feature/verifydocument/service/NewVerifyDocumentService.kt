/*
 * Declares the Retrofit endpoints for the newer document verification API, each returning an
 * RxJava Single. Metadata is fetched by POSTing a request body. Document content is fetched with a
 * GET to a URL supplied on each call. Both calls pass the caller's key in an x-api-key header, not
 * an Authorization header.
 */
package au.com.zenroto.android.feature.verifydocument.service

import au.com.zenroto.android.feature.base.net.service.ExcludeAuthHeaders
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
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

    @POST("get-content-info")
    @Headers("DESCRIPTION: document meta data")
    @ExcludeAccessToken
    fun getDocumentMetaData(
        @Body request: NewDocVerificationRequest,
        @Header("x-api-key") apiKey: String
    ): Single<DocMetaDataVerificationResponse>

    @GET
    @Streaming
    @Headers("DESCRIPTION: document get")
    @ExcludeAccessToken
    fun getDocument(@Url locationUrl: String, @Header("x-api-key") apiKey: String): Single<Response<ResponseBody>>
}
