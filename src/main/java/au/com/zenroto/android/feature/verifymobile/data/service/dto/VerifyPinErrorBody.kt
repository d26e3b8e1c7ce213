/*
 * Error body with one code string; being a data class, equality compares that code.
 */
package au.com.zenroto.android.feature.verifymobile.data.service.dto

data class VerifyPinErrorBody(
    val code: String
)
