/*
 * Drives a product setup flow. initiate fetches the configuration for the given product and
 * validates it. It stores the configuration's terms ids and steps in the shared terms and flow
 * managers, then returns the first step's screen name. finalise reads the product stored by
 * initiate and clears the repository's captured user fields and shared state. For signup it
 * optionally saves the account and exchanges tokens; otherwise it completes the product on the
 * service. For this reason initiate must run before finalise for the signup path to be chosen.
 */
package au.com.zenroto.android.feature.solriria.data

import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.solriria.data.service.dto.SolriRiaResponse
import au.com.zenroto.android.feature.solriria.model.Product
import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SolriRia(
    private val repository: SolriRiaRepository,
    private val termsAndConditionsManager: TermsAndConditionsManager,
    private val flowManager: SolriRiaFlowManager,
    private val authenticationRepository: AuthenticationRepository
) {

    var product: Product? = null

    /**
     * Returns null when the product is neither Signup nor Track, or when the service raises
     * NoContentException. A failed validation throws IllegalStateException out of this method.
     */
    suspend fun initiate(product: Product?): String? {
        this.product = product
        try {
            val solriRiaResponse: SolriRiaResponse = when (product) {
                // If no signup token is stored, an empty token is sent.
                Product.Signup -> repository.service.initiateSignup(
                    repository.credentialStore.getSignupToken() ?: ""
                )
                Product.Track -> repository.initiateProduct("ANDROID_APP")
                else -> return null
            }
            with(SolriRiaResponseMapper) { solriRiaResponse.mapToConfiguration(product) }.apply {
                validateConfiguration(this)
                termsAndConditionsManager.cachedTerms = termsAndConditionsIds
                flowManager.steps = stepsConfiguration
            }.run {
                // Yields null when the first step id is not known to findScreen.
                return SolriRiaFlowManager.findScreen(stepsConfiguration?.firstOrNull()?.stepId)?.screenName
            }
        } catch (_: NoContentException) { }
        return null
    }

    /**
     * Any product other than Signup, including null, takes the product-setup path.
     */
    suspend fun finalise(clearSerialisedConfig: Boolean) {
        if (product == Product.Signup) {
            finaliseSignUp(clearSerialisedConfig)
        } else {
            finaliseProductSetup()
        }
    }

    private suspend fun finaliseProductSetup() {
        repository.firstName = ""
        repository.lastName = ""
        repository.phoneNumber = null
        repository.termsIds = null
        repository.marketingOptIn = null
        termsAndConditionsManager.cachedTerms = null
        flowManager.steps = null
        // Completion errors are ignored, and local state is cleared before the call whatever the
        // service returns.
        try {
            repository.service.complete("ANDROID_APP")
        } catch (e: Throwable) {
            // intentional no-op
        }
    }

    private suspend fun finaliseSignUp(clearSerialisedConfig: Boolean) {
        // The account is saved only when clearSerialisedConfig is true.
        clearSerialisedConfig.takeIf { it }?.let {
            repository.saveAccount()
        }
        repository.firstName = ""
        repository.lastName = ""
        repository.phoneNumber = null
        repository.termsIds = null
        repository.marketingOptIn = null
        termsAndConditionsManager.cachedTerms = null
        flowManager.steps = null
        // Nothing is caught here, so any exception from the token exchange reaches the caller
        // after the state has already been cleared.
        authenticationRepository.exchangeTokens().apply {
            authenticationRepository.processCredentials(this)
        }
    }

    companion object {
        private fun validateConfiguration(solriRiaConfiguration: SolriRiaConfiguration) {
            if (solriRiaConfiguration.stepsConfiguration.isNullOrEmpty()) {
                throw IllegalStateException("no customer setup configuration")
            }

            // Missing terms ids are only an error when a termsAndConditions step exists. For
            // example, steps [termsAndConditions, other] with null ids throw, while [other] alone
            // passes.
            if (solriRiaConfiguration.termsAndConditionsIds.isNullOrEmpty()) {
                solriRiaConfiguration.stepsConfiguration
                    ?.firstOrNull { it.stepId == "termsAndConditions" }
                    ?.run {
                        throw IllegalStateException("incorrect tnc configuration")
                    }
            }
        }
    }
}
