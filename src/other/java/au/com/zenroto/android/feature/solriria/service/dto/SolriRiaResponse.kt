package au.com.zenroto.android.feature.solriria.service.dto

/**
 * Contains details related to the Customer Account setup against a particular product provided in the request
 */
sealed interface SolriRiaResponse {

    /**
     * The order in which attributes are to be shown to the user.
     *
     */
    val attributeOrder: Map<String, Int?>?

    /**
     * Information about a list of terms to show the customer e.g. terms and condition of that product.
     *
     */
    val termsAndConditions: TermsAndConditionsList?

    /**
     * Details of the mobile element to be displayed to the user.
     *
     */
    val mobile: MobileDto?

}
