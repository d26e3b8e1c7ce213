/*
 * Routes SMS code requests and PIN checks to one of two managers by product and turns their HTTP
 * outcomes into the nested exceptions, which callers catch to tell the cases apart. Signup goes to
 * the signup manager and every other product to the number manager. The request path checks the
 * status code the manager returns, while the verify path catches a thrown Retrofit HttpException.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.data

import android.content.Context

import au.com.zenroto.android.feature.base.net.exception.Errors
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.solriria.model.Product
import au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager
import au.com.zenroto.android.feature.verifymobile.data.service.dto.VerifyPinErrorBody
import au.com.zenroto.android.feature.verifymobile.data.utils.AppSignatureHelper

import retrofit2.HttpException

import toothpick.InjectConstructor

@InjectConstructor
class MobileVerifier(
    context: Context,
    appSignatureHelper: AppSignatureHelper,
    val signupVerifyMobileManager: VerifyMobileManager,
    val verifyMobileManager: VerifyMobileNumberManager
) {

    /**
     * Read once at construction and sent with every SMS code request.
     */
    val appName = context.getString(R.string.verify_product_name)

    class TooManyRequestsException : IllegalStateException()
    class AlreadyVerifiedException : IllegalStateException()
    /**
     * The body is nullable, since parsing the error response may yield nothing.
     */
    class BadRequestException(val body: VerifyPinErrorBody?) : IllegalArgumentException()

    suspend fun requestSMSVerificationCode(product: Product, mobileNumber: String) {
        val vmi = when(product) {
            Product.Signup -> signupVerifyMobileManager
            else -> verifyMobileManager
        }
        val result = vmi.requestSmsVerificationCode(mobileNumber, appName)
        // The manager returns the status instead of throwing, so mapping happens here: 429 becomes
        // TooManyRequestsException, and an unlisted code such as 500 becomes
        // HttpCodeException(500).
        when (result) {
            200,
            204 -> return
            422 -> throw AlreadyVerifiedException()
            429 -> throw TooManyRequestsException()
            else -> throw HttpCodeException(result)
        }
    }

    suspend fun verifyMobile(product: Product, mobileNumber: String, pin: String) {
        val vmi = when(product) {
            Product.Signup -> signupVerifyMobileManager
            else -> verifyMobileManager
        }
        try {
            vmi.verifyMobile2(mobileNumber, pin)
        } catch (ex: HttpException) {
            // Only HttpException is mapped here; any other exception propagates unchanged, and
            // unlisted codes rethrow the original exception.
            when (ex.code()) {
                400 -> {
                    // For 400 the error body is parsed so callers can read the server's detail
                    // about the rejected PIN.
                    val body = Errors.parseErrorBody(ex, VerifyPinErrorBody::class.java)
                    throw BadRequestException(body)
                }
                422 -> {
                    throw AlreadyVerifiedException()
                }
                429 -> {
                    throw TooManyRequestsException()
                }
                else -> throw ex
            }
        }
    }

}
