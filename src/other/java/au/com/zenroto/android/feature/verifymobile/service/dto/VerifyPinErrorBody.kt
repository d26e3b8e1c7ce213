/*
 * Single-field holder for a code string, named as an error body.
 */
package au.com.zenroto.android.feature.verifymobile.service.dto

data class VerifyPinErrorBody(val code: String)
