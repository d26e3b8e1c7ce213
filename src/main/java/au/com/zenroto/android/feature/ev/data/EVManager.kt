/*
 * Runs the verification steps for a collection point: checking step-up status, submitting document
 * evidence and saving the IDV form as a PDF. Network calls go through two services that are built
 * lazily from this instance. When a document check fails, DigitalIdResponseHelper decodes the
 * error body, and the result is rethrown inside one of the nested exception types so callers can
 * read the typed response. The suspend functions serve coroutine callers, and getStepUpStatusRx
 * wraps the status check for RxJava callers.
 */
package au.com.zenroto.android.feature.ev.data

import ev.service.EVServiceProvider
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.ev.data.service.DigitalIdService
import au.com.zenroto.android.feature.ev.model.CheckStepUpStatus
import au.com.zenroto.android.feature.ev.model.EvidenceRequest
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.Exceptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.rxObservable

@Singleton
open class EVManager {

        @Inject
        lateinit var api : PostAPI

        @Inject
        lateinit var apiPrefs: ApiPrefs

        @Inject
        lateinit var digitalIdResponseHelper: DigitalIdResponseHelper

        @Inject
        lateinit var localAppConfigManager: ILocalAppConfigManager

        /**
         * Both services are built on first access rather than at construction.
         */
        private val digitalIdService: DigitalIdService by lazy(EVServiceProvider(this, 0)) as Lazy<DigitalIdService>
        private val solriRiaService: SolriRiaService by lazy(EVServiceProvider(this, 1)) as Lazy<SolriRiaService>

        suspend fun getStepUpStatus(cp: CollectionPoint): CheckStepUpStatus {
                // The intent sent to initiateProduct depends only on whether the point is a parcel
                // locker.
                val intent = if (cp.isParcelLocker()) "PARCEL_LOCKER" else "PARCEL_COLLECT"
                val initiateProduct = solriRiaService.initiateProduct(intent)

                // Digital ID counts as required only when attributeOrder exists and holds a
                // digitalId key. A null map gives false, so the third constructor argument becomes
                // true.
                val digitalIdRequired = initiateProduct.attributeOrder?.containsKey("digitalId") ?: false

                return CheckStepUpStatus(initiateProduct.productRequirementsMet, false, !digitalIdRequired)
        }

        /**
         * Returns normally on a successful response or on a NoContentException. Otherwise a 400
         * body becomes InvalidDataException, a 403 body becomes MaximumAttemptsException, and any
         * other code becomes an HttpCodeException carrying that code.
         */
        open suspend fun verifyDocument(request: EvidenceRequest) {
                try {
                    val result = digitalIdService.verifyDocument(request)
                    if (!result.isSuccessful) {
                        when (val code = result.code()) {
                            HttpURLConnection.HTTP_NO_CONTENT -> return // 204
                            HttpURLConnection.HTTP_BAD_REQUEST -> throw InvalidDataException(digitalIdResponseHelper.parseDocumentFailure(result.errorBody()?.string()))
                            HttpURLConnection.HTTP_FORBIDDEN -> throw MaximumAttemptsException(digitalIdResponseHelper.parseAttemptsFailure(result.errorBody()?.string()))
                            else -> throw HttpCodeException(code)
                        }
                    }
                } catch (e: NoContentException) {
                    // An empty response counts as a successful verification
                }
        }

        /**
         * Each carries the parsed body so callers can tell which specific failure occurred.
         */
        class InvalidDataException(val response: EvidenceResponse) : IllegalStateException()
        class MaximumAttemptsException(val response: EvidenceResponse) : IllegalStateException()

        /**
         * The PDF always goes to idv.pdf inside directoryPath. If that file already exists,
         * FileOutputStream truncates it before writing, so its old content is replaced.
         */
        fun getIdvPdfFile(directoryPath: String?): Single<File> {
                /**
                 * The filter drops an unsuccessful response, and singleOrError then signals an
                 * error because nothing was emitted.
                 */
                return digitalIdService.idvForm()
                    .filter { response -> response.isSuccessful }
                    .flatMap { response ->
                        val responseBody = response.body()

                        if (responseBody != null) {
                            val file = File(directoryPath, "idv.pdf")
                            try {
                                file.createNewFile()

                                val byte : ByteArray = responseBody.bytes()
                                FileOutputStream(file).use { stream ->
                                    stream.write(byte)
                                }
                            } catch (e: IOException) {
                                // propagate wraps the checked IOException in a RuntimeException so
                                // it can leave the lambda and reach subscribers as an error.
                                throw Exceptions.propagate(e)
                            }

                            Observable.just(file)
                        } else {
                            Observable.error(RuntimeException("Response has no body"))
                        }
                    }.singleOrError()
        }

        /**
         * Emits the single status value and then completes; an exception from getStepUpStatus
         * reaches subscribers as onError.
         */
        fun getStepUpStatusRx(cp: CollectionPoint) = rxObservable { send(getStepUpStatus(cp)) }
}
