/*
 * Holds the signup-initiate reply, which carries only the fields shared with the product-initiate
 * reply.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class InitiateSignupResponse(
    override val attributeOrder: Map<String, Int>?,
    override val termsAndConditions: TermsAndConditionsList?,
    override val mobile: MobileDto?
) : SolriRiaResponse
