/*
 * Gson target holding an email and a userRegistered flag that defaults to false.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import com.google.gson.annotations.SerializedName

class TokenDetailsResponse {
    @SerializedName("email")
    var email: String? = null
    @SerializedName("userRegistered")
    var userRegistered = false
}
