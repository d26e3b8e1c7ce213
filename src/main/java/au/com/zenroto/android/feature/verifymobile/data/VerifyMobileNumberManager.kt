/*
 * Exposes the Rx calls of VerifyMobileNumberService as suspend functions by awaiting the Rx
 * versions. The service is created lazily on first use. Both flows treat NoContentException as a
 * successful empty response rather than a failure.
 */
package au.com.zenroto.android.feature.verifymobile.data

import app.work.execution.LazyProvider
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.verifymobile.data.service.VerifyMobileNumberService
import au.com.zenroto.android.feature.verifymobile.data.service.dto.MobileManagementVerifyPinRequest
import au.com.zenroto.android.feature.verifymobile.data.service.dto.VerifyMobileRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.await

/**
 * The manager for accessing the [VerifyMobileNumberService].
 *
 */

@Singleton
open class VerifyMobileNumberManager : VerifyMobileInterface {

    @Inject
    lateinit var api: PostAPI
    /**
     * Resolved on the first access to value, and every call below then reuses that one instance.
     */
    private val service: Lazy<VerifyMobileNumberService> = lazy(LazyProvider(this, 17)) as Lazy<VerifyMobileNumberService>

    /**
     * Suspends until the first emitted status code; an empty stream fails with
     * NoSuchElementException and errors are rethrown.
     */
    final override suspend fun requestSmsVerificationCode(
        mobilePhoneNumber: String,
        appHash: String
    ) = requestSMSVerificationCodeRx(mobilePhoneNumber, appHash).firstOrError().await()


    /**
     * Request a SMS verification code.
     * @param mobileNumber The mobile number to send a verification code to.
     */
    fun requestSMSVerificationCodeRx(
        mobileNumber: String,
        hash: String
    ): Observable<Int> = service.value.requestSMSVerificationCode(VerifyMobileRequest(mobileNumber, hash))
        .map { response -> response.code() }
        .onErrorResumeNext { throwable ->
            when (throwable) {
                is NoContentException -> {
                    // A NoContentException becomes status 204, so callers see a code instead of an
                    // error; any other error still propagates.
                    val code = 204
                    Observable.just(code)
                }
                else -> {
                    Observable.error(throwable)
                }
            }
        }

    /**
     * Suspends until the Completable finishes, rethrowing any error it ends with.
     */
    final override suspend fun verifyMobile2(mobilePhoneNumber: String, verificationCode: String) {
        verifyMobileRx(mobilePhoneNumber, verificationCode).await()
    }

    /**
     * Verify mobile number with SMS code.
     * @param mobileNumber The mobile number being verified.
     */
    fun verifyMobileRx(mobileNumber: String, verificationCode: String): Completable {
        val request = MobileManagementVerifyPinRequest(mobile = mobileNumber, verificationCode = verificationCode)
        // A NoContentException counts as completion, while every other error still fails the
        // Completable.
        return service.value.verifyMobile(request).onErrorComplete { it is NoContentException }
    }
}
