/*
 * Declares the Retrofit calls for the older vaultorchestrator endpoints, which take the document
 * id in a POST body and a key in the Authorization header.
 */
package au.com.zenroto.android.feature.verifydocument.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAuthHeaders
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
    @Headers("DESCRIPTION: document get")
    @POST("vaultorchestrator/get-content")
    @Streaming
    fun getDocument(
        @Body request: OldDocVerificationRequest,
        @Header("Authorization") authorization: String
    ): Single<Response<ResponseBody>>

    /**
     * Takes the same request body as getDocument but returns parsed metadata, so a non-2xx code
     * becomes an error.
     */
    @Headers("DESCRIPTION: document meta data")
    @POST("vaultorchestrator/get-content-info")
    fun getDocumentMetaData(
        @Body request: OldDocVerificationRequest,
        @Header("Authorization") authorization: String
    ): Single<DocMetaDataVerificationResponse>
}
