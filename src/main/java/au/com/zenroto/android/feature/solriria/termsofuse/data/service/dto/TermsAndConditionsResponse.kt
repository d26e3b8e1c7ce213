/*
 * Shape of the content response; its list is filtered by contentId.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto

data class TermsAndConditionsResponse(
    val termsAndConditions: List<TermsAndConditionsData>
)
