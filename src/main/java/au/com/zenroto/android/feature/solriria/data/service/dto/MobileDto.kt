/*
 * Holds a reply's mobile flags, and either flag may be null.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class MobileDto(
    val required: Boolean?,
    val checkRequired: Boolean? = null
)
