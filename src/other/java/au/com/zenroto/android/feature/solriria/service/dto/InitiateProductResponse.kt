package au.com.zenroto.android.feature.solriria.service.dto

/**
 * Contains details related to the Customer Account setup against a particular product provided in the request for initiateProduct
 */
data class InitiateProductResponse(

    override val attributeOrder: Map<String, Int?>?,
    override val termsAndConditions: TermsAndConditionsList?,
    override val mobile: MobileDto?,

    /**
     * is the auth state and any required authentication attributes are met.
     *
     */
    val productRequirementsMet: Boolean = false
) : SolriRiaResponse
