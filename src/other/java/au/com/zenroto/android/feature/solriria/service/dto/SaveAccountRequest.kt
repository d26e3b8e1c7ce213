/*
 * Holds names, mobile number, accepted terms and marketing choice for saving an account.
 */
package au.com.zenroto.android.feature.solriria.service.dto

/**
 * Product, caller and channel have defaults, but the nullable fields have none and must still be
 * passed.
 */
data class SaveAccountRequest(
    val firstName: String,
    val lastName: String,
    val product: String = "TRACK",
    val caller: String = "ANDROID_APP",
    val channel: String = "ANDROID",
    val mobile: String?,
    val tncs: List<String>?,
    val marketingPermsAccepted: Boolean?,
)
