/*
 * Fetches a document's content through one of two remote services and turns the HTTP status into a
 * DocVerificationResponse. The barcode's header picks the service. Both services and both keys
 * come from the same provider class with different selectors, and each is resolved lazily, once,
 * on first access.
 */
package au.com.zenroto.android.feature.verifydocument.data

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.verifydocument.data.service.NewVerifyDocumentService
import au.com.zenroto.android.feature.verifydocument.data.service.OldVerifyDocumentService
import au.com.zenroto.android.feature.verifydocument.model.Barcode
import au.com.zenroto.android.feature.verifydocument.model.DocVerificationResponse
import au.com.zenroto.android.feature.verifydocument.model.OldDocVerificationRequest

import io.reactivex.rxjava3.core.Single
import verifydocument.service.VerifyDocumentServiceProvider

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

@Singleton
open class VerifyDocumentManager {

    @Inject
    @JvmField
    var postAPI: PostAPI? = null

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * The provider result is cast, so a type mismatch fails here with a ClassCastException.
     */
    internal val oldVerifyDocumentService: OldVerifyDocumentService by lazy {
        VerifyDocumentServiceProvider(this, 0).invoke() as OldVerifyDocumentService
    }

    internal val newVerifyDocumentService: NewVerifyDocumentService by lazy {
        VerifyDocumentServiceProvider(this, 1).invoke() as NewVerifyDocumentService
    }

    /**
     * Passed to the old service as its Authorization header.
     */
    internal val oldApiKey: String by lazy {
        VerifyDocumentServiceProvider(this, 2).invoke() as String
    }

    internal val newApiKey: String by lazy {
        VerifyDocumentServiceProvider(this, 3).invoke() as String
    }

    /**
     * Barcodes with the new header fetch locationUrl using newApiKey. All others post the id that
     * follows the 16-character header, using oldApiKey.
     */
    fun getDocument(locationUrl: String, barcode: Barcode): Single<DocVerificationResponse> {
        return if (barcode.isNewAPI()) newVerifyDocumentService.getDocument(locationUrl, newApiKey)
            .map {
                it.toVerificationResponse()
            } else oldVerifyDocumentService.getDocument(
            OldDocVerificationRequest(barcode.stripBarcode()), oldApiKey
        ).map {
            it.toVerificationResponse()
        }
    }

    private fun Response<ResponseBody>.toVerificationResponse(): DocVerificationResponse {

        val toVerificationResponse = DocVerificationResponse()

        // A 200 takes the body stream if there is one, and a 423 marks the document revoked
        // instead of failing. Any other code throws HttpException, which map delivers as the
        // Single's error.
        when (code()) {
            200 -> {
                body()?.let {
                    toVerificationResponse.inputStream = it.byteStream()
                }
            }
            423 -> {
                toVerificationResponse.isRevoked = true
            }
            else -> throw HttpException(this)
        }
        return toVerificationResponse
    }
}
