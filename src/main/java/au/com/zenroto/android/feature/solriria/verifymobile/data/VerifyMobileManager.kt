/*
 * Signup implementation of VerifyMobileInterface that calls the SolriRia service, attaching the
 * signup token held by the Auth0 credential store. Both methods treat a NoContentException as
 * success: verifyMobile2 returns normally and requestSmsVerificationCode reports 204, which
 * MobileVerifier treats as success.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.data

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.solriria.data.service.dto.VerifyPinCodeRequest
import au.com.zenroto.android.feature.verifymobile.data.VerifyMobileInterface
import au.com.zenroto.android.feature.verifymobile.data.service.dto.VerifyMobileRequest

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class VerifyMobileManager constructor(
    val apiFactory: PostAPI,
    val auth0CredentialStore: Auth0CredentialStore
) : VerifyMobileInterface {

    /**
     * Created on first use and then reused for the life of this singleton.
     */
    private val solriRiaService by lazy {
        apiFactory.createService(SolriRiaService::class.java)
    }

    override suspend fun verifyMobile2(mobileNumber: String, pin: String) {
        try {
            val ending = VerifyPinCodeRequest(mobileNumber, pin)
            // When no signup token is stored, the call still goes ahead with an empty token rather
            // than failing here.
            val token = auth0CredentialStore.getSignupToken() ?: ""
            // Only NoContentException is caught, so HTTP errors reach MobileVerifier, which maps
            // their codes.
            solriRiaService.verifyMobile(ending, token)
        } catch (ex: NoContentException) {
            // A response without content is treated as success
            return
        }
    }

    override suspend fun requestSmsVerificationCode(mobileNumber: String, appName: String): Int {
        try {
            val ending = VerifyMobileRequest(mobileNumber, appName)
            val token = auth0CredentialStore.getSignupToken() ?: ""
            val response = solriRiaService.requestSMSVerificationCode(ending, token)
            // Any status, including errors, is returned as an Int for the caller to interpret.
            return response.code()
        } catch (ex: NoContentException) {
            // 204 lands in the success branch of MobileVerifier.requestSMSVerificationCode.
            return 204
        }
    }
}
