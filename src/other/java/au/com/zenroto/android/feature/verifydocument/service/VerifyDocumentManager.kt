/*
 * Chooses the old or new verification service from the barcode and converts the raw HTTP response
 * into a DocVerificationResponse. The services and header values are built lazily on first use, so
 * the injected apiPrefs and postAPI must be set before any call. After that, the header values
 * stay fixed for the life of the singleton.
 */
package au.com.zenroto.android.feature.verifydocument.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.verifydocument.model.Barcode
import au.com.zenroto.android.feature.verifydocument.model.DocVerificationResponse
import au.com.zenroto.android.feature.verifydocument.model.OldDocVerificationRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VerifyDocumentManager {

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var postAPI: PostAPI

    private val oldVerifyDocumentService: OldVerifyDocumentService by lazy { postAPI.createService(OldVerifyDocumentService::class.java) }

    private val newVerifyDocumentService: NewVerifyDocumentService by lazy { postAPI.createService(NewVerifyDocumentService::class.java) }

    /**
     * The old API uses the Basic scheme, so the stored value gets a prefix. The new API sends its
     * stored value unchanged in x-api-key.
     */
    private val oldAuthHeader by lazy {
        "Basic ${apiPrefs.getString(AppSettingsEnum.VERIFY_DOC_C1)}"
    }

    private val newAuthHeader by lazy {
        apiPrefs.getString(AppSettingsEnum.NEW_VERIFY_DOC_C1)
    }

    fun getDocument(locationUrl: String, barcode: Barcode): Single<DocVerificationResponse> {
        // locationUrl is used only by the new API. Old barcodes send the stripped barcode in the
        // request body instead.
        return if (barcode.isNewAPI()) {
            newVerifyDocumentService.getDocument(locationUrl, newAuthHeader).map { toVerificationResponse(it) }

        } else {
            // Old barcode
            oldVerifyDocumentService.getDocument(OldDocVerificationRequest(barcode.stripBarcode()), oldAuthHeader)
                .map { toVerificationResponse(it) }
        }
    }

    companion object {
        /**
         * Example: a 200 stores the body's byte stream, and a 423 marks the response revoked with
         * no stream. A 404 throws HttpException, which the map turns into an error in the Single.
         * A 200 with a null body yields a response with neither field set.
         */
        fun toVerificationResponse(response: Response<ResponseBody>): DocVerificationResponse {
            val verificationResponse = DocVerificationResponse()
            when {
                response.code() == 200 -> {
                    response.body()?.let { verificationResponse.inputStream = it.byteStream() }
                }
                response.code() == 423 -> verificationResponse.revoked = true
                else -> throw HttpException(response)
            }
            return verificationResponse
        }
    }
}
