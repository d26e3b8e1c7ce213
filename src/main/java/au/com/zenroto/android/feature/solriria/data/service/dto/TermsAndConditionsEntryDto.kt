/*
 * Identifies one terms-and-conditions entry by its id alone.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class TermsAndConditionsEntryDto(
    val id: String
)
