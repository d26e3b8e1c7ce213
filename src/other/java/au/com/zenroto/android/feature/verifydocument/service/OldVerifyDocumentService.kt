/*
 * Declares the Retrofit endpoints for the older document verification API under the
 * vaultorchestrator path. Both calls POST the same request type with an Authorization header. One
 * returns metadata; the other returns the document wrapped in a Response so the caller can inspect
 * the status code.
 */
package au.com.zenroto.android.feature.verifydocument.service

import au.com.zenroto.android.feature.base.net.service.ExcludeAuthHeaders
import au.com.zenroto.android.feature.verifydocument.model.DocMetaDataVerificationResponse
import au.com.zenroto.android.feature.verifydocument.model.OldDocVerificationRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

@ExcludeAuthHeaders
interface OldVerifyDocumentService {

    @POST("vaultorchestrator/get-content-info")
    @Headers("DESCRIPTION: document meta data")
    fun getDocumentMetaData(
        @Body request: OldDocVerificationRequest,
        @Header("Authorization") authorization: String
    ): Single<DocMetaDataVerificationResponse>

    @POST("vaultorchestrator/get-content")
    @Streaming
    @Headers("DESCRIPTION: document get")
    fun getDocument(
        @Body request: OldDocVerificationRequest,
        @Header("Authorization") authorization: String
    ): Single<Response<ResponseBody>>
}
