/*
 * Loads terms and conditions for display. It looks up the endpoint URL named
 * GET_TERMS_AND_CONDITIONS in the loaded app config, then in the bundled asset config. It fetches
 * that URL through a lazily created content service and keeps only entries whose contentId is in
 * cachedTerms. getTermsAndConditionsList wraps this and turns a missing URL or an empty result
 * into IllegalStateException.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data

import android.content.Context

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.TermsAndConditionsContentService
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.TermsAndConditionsService
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto.TermsAndConditionsData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TermsAndConditionsManager @Inject constructor(
    apiFactory: PostAPI,
    appConfigManager: ILocalAppConfigManager,
    private val context: Context
) {

    val postApi = apiFactory
    private val appConfigManager = appConfigManager

    private val contentService: TermsAndConditionsContentService by lazy {
        postApi.createService(TermsAndConditionsContentService::class.java)
    }

    internal val termsService: TermsAndConditionsService by lazy {
        postApi.createService(TermsAndConditionsService::class.java)
    }

    /**
     * Content IDs allowed through the filter in getTermsAndConditions; null acts as an empty list,
     * so every fetched entry is dropped.
     */
    var cachedTerms: ArrayList<String>? = null

    suspend fun getTermsAndConditionsList(): List<TermsAndConditionsData> {
        val terms = getTermsAndConditions() ?: throw IllegalStateException("Endpoint is not found")
        if (terms.isEmpty()) {
            throw IllegalStateException("Terms and conditions are not found")
        }
        return terms
    }

    suspend fun getTermsAndConditions(): List<TermsAndConditionsData>? {
        val currentTnCLengths = cachedTerms ?: listOf()
        // Falls back to the bundled config when the loaded one has no usable URL
        val tncUrl = appConfigManager.getConfig()?.getEndpoint(GET_TERMS_AND_CONDITIONS)?.url
            ?: appConfigManager.readAssetConfig(context)?.getEndpoint(GET_TERMS_AND_CONDITIONS)?.url

        // The result is null only when neither config has a URL; errors from the request are not
        // caught here.
        return tncUrl?.let { url ->
            contentService.getTermsAndConditions(url)
                .termsAndConditions
                .filter {
                    // For example, with cachedTerms [a, b] and a response holding a and c, only a
                    // is returned.
                    currentTnCLengths.contains(it.contentId)
                }
        }
    }

    companion object {
        const val GET_TERMS_AND_CONDITIONS = "Terms and conditions"
    }
}
