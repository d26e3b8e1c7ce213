package au.com.zenroto.android.feature.solriria.service.dto

/**
 * Contains details related to the Customer Account setup against a particular product provided in the request for initiateSignup
 */
data class InitiateSignupResponse(
    override val attributeOrder: Map<String, Int?>?,
    override val termsAndConditions: TermsAndConditionsList?,
    override val mobile: MobileDto?
) : SolriRiaResponse
