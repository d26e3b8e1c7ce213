/*
 * Wraps a list of terms entries that may be null, not just empty.
 */
package au.com.zenroto.android.feature.solriria.service.dto

data class TermsAndConditionsList(val tnc: List<TermsAndConditionsEntryDto>?)
