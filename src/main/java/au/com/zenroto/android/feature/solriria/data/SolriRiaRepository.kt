/*
 * Talks to the setup service for one user: initiateProduct checks whether a product still needs
 * setup, and saveAccount sends the details collected in the mutable fields. Because the class is a
 * singleton, those fields persist across screens. They must be filled before saveAccount is
 * called, at least with both names.
 */
package au.com.zenroto.android.feature.solriria.data

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.solriria.data.service.dto.InitiateProductResponse
import au.com.zenroto.android.feature.solriria.data.service.dto.SaveAccountRequest

import javax.inject.Singleton

import retrofit2.HttpException

import toothpick.InjectConstructor

/**
 * Repository to manage customer setup steps.
 */
@Singleton
@InjectConstructor
class SolriRiaRepository(
    apiFactory: PostAPI,
    internal val credentialStore: Auth0CredentialStore
) {

    /**
     * Created on first use, so the API factory is asked for the service only when a call is made.
     */
    internal val service by lazy {
        apiFactory.createService(SolriRiaService::class.java)
    }

    var firstName: String = ""
    var lastName: String = ""
    var phoneNumber: String? = null
    var termsIds: ArrayList<String>? = null
    var marketingOptIn: Boolean? = null

    internal suspend fun initiateProduct(product: String): InitiateProductResponse {
        val response = service.initiateProduct(product)
        if (response.productRequirementsMet) {
            // A product whose requirements are already met is reported as NoContentException, so
            // callers treat it as needing no setup.
            throw NoContentException()
        }
        return response
    }

    suspend fun saveAccount() {
        if (firstName.isBlank() || lastName.isBlank()) {
            throw IllegalStateException("name is not found")
        }
        val request = SaveAccountRequest(
            firstName = firstName,
            lastName = lastName,
            mobile = phoneNumber,
            tncs = termsIds,
            marketingPermsAccepted = marketingOptIn
        )
        // A NoContentException from the call is swallowed and counts as success. Any other failure
        // is rethrown, including the HttpException raised for a non-success response.
        runCatching {
            val signupToken = credentialStore.getSignupToken() ?: ""
            val response = service.saveAccount(signupToken, request)
            // if response is successful or response has no content
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        }.onFailure { throwable ->
            if (throwable !is NoContentException) {
                throw throwable
            }
        }
    }
}
