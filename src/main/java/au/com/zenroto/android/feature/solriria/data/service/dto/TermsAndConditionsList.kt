/*
 * Wraps the terms entries of a reply, and the list may be null.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class TermsAndConditionsList(
    val tnc: List<TermsAndConditionsEntryDto>?
)
