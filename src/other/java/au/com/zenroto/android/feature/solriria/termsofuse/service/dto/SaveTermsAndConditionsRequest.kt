/*
 * Request body pairing a list of terms strings with a marketing consent flag; both are nullable.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.service.dto

data class SaveTermsAndConditionsRequest(val tncs: List<String>?, val marketingPermsAccepted: Boolean?)
