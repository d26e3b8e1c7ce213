/*
 * Sends the email-verification request for the signed-in user, authorised by the id token in the
 * Auth0 credential store. The service proxy is built from PostAPI on first use and then reused for
 * the singleton's lifetime. sendVerifyEmail returns a cold Flow, so the token is read and the call
 * is made only when the flow is collected, once per collection.
 */
package au.com.zenroto.android.feature.solriria.verifyemail

import au.com.zenroto.android.feature.auth0.Auth0CredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.service.SolriRiaService
import au.com.zenroto.android.feature.solriria.service.dto.VerifyEmailRequest
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class VerifyEmailRepository(
    private val postAPI: PostAPI,
    private val auth0CredentialStore: Auth0CredentialStore,
) {

    /**
     * Created by lazy, so no service is built until the first request.
     */
    private val verifyEmailService: SolriRiaService by lazy {
        postAPI.createService(SolriRiaService::class.java)
    }

    companion object {
        /**
         * Emits the service response, or null when no id token is stored.
         */
        fun VerifyEmailRepository.sendVerifyEmail(): Flow<Response<*>?> {
            // Built once per sendVerifyEmail call and reused by every collection of the returned
            // flow.
            val sendEmailVerificationRequest = VerifyEmailRequest()
            return flow {
                // Read inside the flow body, so each collection sees the token stored at that
                // moment.
                val idToken = auth0CredentialStore.getIdToken()
                val response = if (idToken == null) {
                    null
                } else {
                    verifyEmailService.sendEmailVerification(idToken, sendEmailVerificationRequest)
                }
                emit(response)
            }
        }
    }
}
