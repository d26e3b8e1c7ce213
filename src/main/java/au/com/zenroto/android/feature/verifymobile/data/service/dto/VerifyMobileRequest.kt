/*
 * Request body carrying a mobile number together with an Android application hash string.
 */
package au.com.zenroto.android.feature.verifymobile.data.service.dto

data class VerifyMobileRequest(
    val mobile: String,
    val androidApplicationHash: String
)
