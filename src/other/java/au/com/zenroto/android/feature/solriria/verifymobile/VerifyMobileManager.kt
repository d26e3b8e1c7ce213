/*
 * Requests a verification PIN for a mobile number and app hash, then checks the code the user
 * enters, both through one service created lazily from the injected API factory. Every request
 * carries the user id from the credential store, or an empty string when the store returns none.
 */
package au.com.zenroto.android.feature.solriria.verifymobile

import au.com.zenroto.android.feature.auth0.Auth0CredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.service.SolriRiaService
import au.com.zenroto.android.feature.solriria.service.dto.VerifyPinCodeRequest
import au.com.zenroto.android.feature.verifymobile.service.VerifyMobileInterface
import au.com.zenroto.android.feature.verifymobile.service.dto.VerifyMobileRequest
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class VerifyMobileManager (
    private val apiFactory: PostAPI,
    private val auth0CredentialStore: Auth0CredentialStore
) : VerifyMobileInterface{

    /**
     * Created on first call rather than at injection, and because the manager is a singleton the
     * same service is reused afterwards.
     */
    private val verifyMobileNumberService by lazy {
        apiFactory.createService(SolriRiaService::class.java)
    }

    override suspend fun sendVerificationCode(cellNumber: String?, appHash: String?){
        try {
            val verifyMobileRequest = VerifyPinCodeRequest(cellNumber, appHash)
            verifyMobileNumberService.verifyMobile(verifyMobileRequest, auth0CredentialStore.getUserId().orEmpty())
        } catch (e: NoContentException) {
            // An empty response body is treated as success
        }
    }

    override suspend fun verifyCode(code: String?, mobileNumber: String?): Int? {
        val pinCode = VerifyMobileRequest(code, mobileNumber)
        val response = verifyMobileNumberService.requestSMSVerificationCode(pinCode, auth0CredentialStore.getUserId().orEmpty())
        // The caller receives only the response status code and decides success from it.
        return response.code()
    }
}
