/*
 * Body of the save-terms POST; either field may be null.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto

data class SaveTermsAndConditionsRequest(
    val tncs: List<String>?,
    val marketingPermsAccepted: Boolean?
)
