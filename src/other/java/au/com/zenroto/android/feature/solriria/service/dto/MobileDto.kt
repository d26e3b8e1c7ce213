package au.com.zenroto.android.feature.solriria.service.dto

/**
 * Both flags are nullable, so callers must handle null as unspecified.
 */
data class MobileDto(
    /**
     * Whether mobile is required for this signup process
     *
     */
    val required: Boolean?,
    /**
     *  Should we perform a check for the mobile number before running through normal process
     */
    val checkRequired: Boolean? = null
)
