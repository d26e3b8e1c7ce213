/*
 * Request body for saving the account: names, mobile, accepted terms and marketing consent, with
 * fixed product, caller and channel defaults.
 */
package au.com.zenroto.android.feature.solriria.data.service.dto

internal data class SaveAccountRequest(
    val firstName: String,
    val lastName: String,
    val product: String = "TRACK",
    val caller: String = "ANDROID_APP",
    val channel: String = "ANDROID",
    val mobile: String?,
    val tncs: List<String>?,
    val marketingPermsAccepted: Boolean?
)
