/*
 * Body sent with the POST, carrying the mobile and app hash.
 */
package au.com.zenroto.android.feature.verifymobile.service.dto

data class VerifyMobileRequest(
    val mobile: String,
    val androidApplicationHash: String
)
