/*
 * Fields common to the initiate replies, so code can read attribute order, terms and mobile
 * settings from either.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal interface SolriRiaResponse {

    val attributeOrder: Map<String, Int>?
    val termsAndConditions: TermsAndConditionsList?
    val mobile: MobileDto?
}
