/*
 * Holds a location plus the terms-acceptance flag converted to a string.
 */
package au.com.zenroto.android.feature.atl.model

class UpdatedAuthorityToLeaveOptions(
    var location: String,
    acceptedTermsAndConditions: Boolean
) {
    var termsAndConditions: String = acceptedTermsAndConditions.toString()
}
