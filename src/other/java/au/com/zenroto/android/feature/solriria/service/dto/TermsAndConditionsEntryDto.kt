/*
 * Wraps one terms-and-conditions entry, identified only by its id string.
 */
package au.com.zenroto.android.feature.solriria.service.dto

data class TermsAndConditionsEntryDto(
    val id: String,
)
