/*
 * Connects the mobile-verification HTTP calls to coroutines. The injected PostAPI lazily builds
 * the Retrofit service. The Rx methods wrap each request and map or swallow an empty-body failure,
 * and the suspend overrides await those Rx streams. api must be injected before anything touches
 * the service.
 */
package au.com.zenroto.android.feature.verifymobile.service

import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.verifymobile.service.dto.MobileManagementVerifyPinRequest
import au.com.zenroto.android.feature.verifymobile.service.dto.VerifyMobileRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.await

@Singleton
class VerifyMobileNumberManager : VerifyMobileInterface {

    @field:Inject
    lateinit var api: PostAPI

    /**
     * Built on first access, so api must already be set by then; later calls reuse this one
     * instance.
     */
    private val verifyMobileNumberService: VerifyMobileNumberService by lazy {
        api.create(VerifyMobileNumberService::class.java)
    }

    override suspend fun sendVerificationCode(mobile: String, verificationCode: String) {
        verifyMobileRx(mobile, verificationCode).await()
    }

    /**
     * Only the first emitted status is taken; firstOrError fails with NoSuchElementException if
     * the stream completes empty.
     */
    override suspend fun verifyCode(mobile: String, androidApplicationHash: String): Int =
        requestSMSVerificationCodeRx(mobile, androidApplicationHash).firstOrError().await()

    fun requestSMSVerificationCodeRx(mobileNumber: String, hash: String):
            Observable<Int> {
        val body = VerifyMobileRequest(
            mobile = mobileNumber,
            androidApplicationHash = hash
        )
        // Emits only the HTTP status code, such as 200, and never reads a body; errors other than
        // NoContentException pass through unchanged.
        return verifyMobileNumberService.requestSMSVerificationCode(body)
            .map { it.code() }
            // An empty response is reported as a 204 status instead of an error
            .onErrorResumeNext { t: Throwable ->
                return@onErrorResumeNext when (t) {
                    is NoContentException -> Observable.just(HttpURLConnection.HTTP_NO_CONTENT)
                    else -> Observable.error(t)
                }
            }
    }

    /**
     * The operator completes normally when the predicate matches NoContentException, so an empty
     * reply counts as success; any other error still reaches the awaiting caller.
     */
    fun verifyMobileRx(mobileNumber: String, verificationCode: String):
            CompletableOnErrorComplete =
        CompletableOnErrorComplete(
            verifyMobileNumberService.verifyMobile(
                MobileManagementVerifyPinRequest(
                    mobile = mobileNumber,
                    verificationCode = verificationCode
                )
            )
        ) { e -> e is NoContentException }
}
