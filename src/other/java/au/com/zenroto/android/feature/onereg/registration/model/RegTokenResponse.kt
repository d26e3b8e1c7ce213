/*
 * Gson target for a reply with an integer code, a token and four booleans about email and user
 * state; missing fields stay 0, false or null.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import com.google.gson.annotations.SerializedName

class RegTokenResponse {
    @SerializedName("code")
    var code = 0
    @SerializedName("emailSent")
    var emailSent = false
    @SerializedName("token")
    var token: String? = null
    @SerializedName("userKnown")
    var userKnown = false
    @SerializedName("userLoggedIn")
    var userLoggedIn = false
    @SerializedName("userRegistered")
    var userRegistered = false
}
