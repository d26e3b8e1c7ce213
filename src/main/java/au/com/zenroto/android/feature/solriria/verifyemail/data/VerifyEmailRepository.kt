/*
 * Sends verification emails and checks email-link tokens through a SolriRia service that is built
 * from PostAPI on first use. Sending uses the signup token held in the credential store. Checking
 * a link token returns the email claim from the signup token that comes back. HTTP failures become
 * the nested exceptions or an HttpCodeException, so callers can tell these cases apart by type.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.data

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore
import au.com.zenroto.android.feature.auth0.data.getJwtClaim
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.solriria.data.service.dto.VerifyEmailRequest
import javax.inject.Singleton
import retrofit2.HttpException
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class VerifyEmailRepository(
    internal val postApi: PostAPI,
    internal val credentialStore: Auth0CredentialStore
) {
    /**
     * The lazy delegate calls createService once, on first use, and by default guards that first
     * call against concurrent callers.
     */
    private val solriRiaService by lazy { postApi.createService(SolriRiaService::class.java) }

    /**
     * Send a verification email using the stored signup token
     *
     * @param request the verification email request
     * @throws ExceedEmailLimitException if the response code is 400
     * @throws NoSignupTokenException if no signup token is stored
     * @throws HttpCodeException if the response is otherwise unsuccessful
     */
    internal suspend fun sendVerifyEmail(
        request: VerifyEmailRequest
    ) = credentialStore.getSignupToken()?.let { token ->
        val response = solriRiaService.sendEmailVerification(token, request)
        if (!response.isSuccessful) {
            when (response.code()) {
                // Status 400 becomes ExceedEmailLimitException, and every other non-2xx code is
                // wrapped with its code, so a 500 gives HttpCodeException(500); a successful
                // response returns Unit.
                400 -> throw ExceedEmailLimitException()
                else -> throw HttpCodeException(response.code())
            }
        }
    } ?: throw NoSignupTokenException()

    suspend fun verifyEmailFromToken(token: String): String {
        return try {
            val response = solriRiaService.verifyEmailFromToken(token)
            // A signup token without an "email" claim gives an empty string rather than null.
            return response.signupToken.getJwtClaim("email") ?: ""
        } catch (e: HttpException) {
            // Both 400 and 404 mean the link is no longer usable; other HTTP errors are rethrown
            // unchanged, and exceptions other than HttpException are not caught.
            if (e.code() == 400 || e.code() == 404) {
                throw LinkExpiredException()
            } else {
                throw e
            }
        }
    }

    class NoSignupTokenException : IllegalStateException()
    class ExceedEmailLimitException : IllegalStateException()
    class LinkExpiredException : IllegalStateException()
}
