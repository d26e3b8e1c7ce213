/*
 * Holds the product-initiate reply: the shared response fields plus a flag saying product
 * requirements are met.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class InitiateProductResponse(
    override val attributeOrder: Map<String, Int>?,
    override val termsAndConditions: TermsAndConditionsList?,
    override val mobile: MobileDto?,
    val productRequirementsMet: Boolean = false
) : SolriRiaResponse
