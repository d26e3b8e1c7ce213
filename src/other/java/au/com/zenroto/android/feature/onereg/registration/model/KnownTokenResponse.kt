/*
 * Gson target holding an integer code, an email and a token; fields missing from the JSON stay 0
 * or null.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import com.google.gson.annotations.SerializedName

class KnownTokenResponse {
    @SerializedName("code")
    var code = 0
    @SerializedName("email")
    var email: String? = null
    @SerializedName("token")
    var token: String? = null
}
