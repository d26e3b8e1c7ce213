/*
 * Top-level body of the terms content call: a non-null list of terms entries.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.service.dto

data class TermsAndConditionsResponse(
    val termsAndConditions: List<TermsAndConditionsData>,
)
