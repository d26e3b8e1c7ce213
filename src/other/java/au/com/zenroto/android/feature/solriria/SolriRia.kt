/*
 * Builds the ordered step configuration for either the signup flow or the product setup flow from
 * a backend response. It hands the steps to SolriRiaFlowManager and the terms-and-conditions ids
 * to TermsAndConditionsManager, then returns the route of the first screen. finaliseSetup later
 * clears that shared state and the address and mobile fields in the repository. It then either
 * refreshes credentials for signup or reports completion for product setup. initiate must run
 * first, because the product it stores decides which finalise branch runs.
 */
package au.com.zenroto.android.feature.solriria

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.auth0.AuthenticationRepository
import au.com.zenroto.android.feature.solriria.data.CancelDialogResources
import au.com.zenroto.android.feature.solriria.data.SolriRiaConfiguration
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository
import au.com.zenroto.android.feature.solriria.data.SolriRiaResponseMapper
import au.com.zenroto.android.feature.solriria.data.SolriRiaStepConfiguration
import au.com.zenroto.android.feature.solriria.data.Product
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

    /**
     * Set by initiate; finaliseSetup runs the product setup branch for every value other than
     * Signup, including null.
     */
    var product: Product? = null

    /**
     * Returns null without touching either manager for products other than Signup and Track.
     * Validation errors throw IllegalStateException through error() before any manager state is
     * written.
     */
    suspend fun initiate(product: Product?): String? {
        this.product = product

        val response = when (product) {
            Product.Signup -> {
                val service = repository.serviceRepository.value
                val userId = repository.userStore.userId()
                // A missing user id is sent as an empty string, not skipped.
                service.initiateSignup(userId ?: "")
            }
            Product.Track -> {
                repository.initiateProductSetup("ANDROID_APP")
            }
            else -> return null
        }

        // Null when the response has no terms block or no tnc list.
        val tncIds = response.termsAndConditions?.tnc?.map { it.id }

        // The pairs are sorted ascending by their order value. Both filters apply only to Track:
        // for Track, the mobile step is dropped when checkRequired is true, and so is any path the
        // mapper reports as unsupported.
        val paths = response
            .attributeOrder
            ?.toList()
            ?.sortedBy { it.second }
            ?.filter { (path, _) ->
                // filter out mobile if it is TRACK and checkRequired flag is true
                if (product == Product.Track
                    && path.lowercase() == "mobile".lowercase()
                    && response.mobile?.checkRequired == true) {
                    return@filter false
                }

                // filter out unsupported paths if it is TRACK
                if (product == Product.Track && SolriRiaResponseMapper.isStepPathUnsupported(path)) {
                    return@filter false
                }

                true
            }

        val steps = paths
            ?.mapIndexed { index, (path, _) ->
                if (product == Product.Signup) {
                    if (SolriRiaResponseMapper.isStepPathUnsupported(path)) {
                        error("unsupported customer setup step")
                    }
                }

                SolriRiaStepConfiguration(
                    stepPath = path,
                    progress = (index + 1).toFloat() / (paths.size + 1).toFloat(),
                    isNavigationBackEnabled = index > 0,
                    isNavigationForwardHidden = index == paths.lastIndex,
                    isActioningEnabled = !(path.lowercase() == "mobile".lowercase()
                            && response.mobile?.required == false),
                    isNavigationForwardOnSkipHidden = !(path.lowercase() == "mobile".lowercase()
                            && product == Product.Track),
                    cancelDialogResources = when {
                        // Only the Track terms step gets a custom cancel dialog; all other steps
                        // use the default resources.
                        path.lowercase() == "termsAndConditions".lowercase()
                                && product == Product.Track -> CancelDialogResources(
                            title = null,
                            message = R.string.tnc_cancel_message,
                            positiveTitle = R.string.tnc_cancel_button_confirm,
                            negativeTitle = R.string.tnc_cancel_button_cancel
                        )
                        else -> CancelDialogResources()
                    }
                )
            }

        val configuration = SolriRiaConfiguration(
            steps = steps,
            tncIds = tncIds
        )

        // Also triggers when attributeOrder is null, since the steps are then null.
        if (configuration.steps.isNullOrEmpty()) {
            error("no customer setup configuration")
        }

        // A terms step with no tnc ids is rejected, while missing ids without a terms step are
        // allowed.
        if (configuration.tncIds.isNullOrEmpty()) {
            if (configuration.steps.any { it.stepPath == "termsAndConditions" }) {
                error("incorrect tnc configuration")
            }
        }

        termsAndConditionsManager.apply {
            this.tncIds = configuration.tncIds
        }

        flowManager.apply {
            this.steps = configuration.steps
        }

        // Returns null when the first path has no matching screen.
        return SolriRiaFlowManager.screenForPath(configuration.steps?.firstOrNull()?.stepPath)?.route
    }

    suspend fun finaliseSetup(isReverifyIdentity: Boolean) {
        when (product) {
            Product.Signup -> {
                finaliseSignUp(isReverifyIdentity)
            }

            else -> {
                finaliseProductSetup()
            }
        }
    }

    /**
     * Shared state is cleared before the backend call, so it stays reset even when complete fails.
     * runCatching discards any such failure.
     */
    private suspend fun finaliseProductSetup() {
        repository.apply {
            address = ""
            countryCode = ""
            mobileAttributes = null
            addressAttributes = null
            validateAddressReply = null
        }

        termsAndConditionsManager.apply {
            tncIds = null
        }

        flowManager.apply {
            steps = null
        }

        runCatching {
            val serviceRepository = repository.serviceRepository.value

            serviceRepository.complete("ANDROID_APP")
        }
    }

    private suspend fun finaliseSignUp(isReverifyIdentity: Boolean) {

        // Reverification runs before the state is cleared, so a throw here leaves the repository
        // and managers untouched.
        if (isReverifyIdentity) {
            repository.reverifyIdentity()
        }

        repository.apply {
            address = ""
            countryCode = ""
            mobileAttributes = null
            addressAttributes = null
            validateAddressReply = null
        }

        termsAndConditionsManager.apply {
            tncIds = null
        }

        flowManager.apply {
            steps = null
        }

        // The fetched access token is passed straight back into processCredentials after the
        // reset.
        val credentials =
            authenticationRepository.getAccessToken()

        authenticationRepository.processCredentials(credentials)
    }
}
