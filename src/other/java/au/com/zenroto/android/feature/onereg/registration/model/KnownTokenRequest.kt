/*
 * Gson-mapped request body holding a partner name, partner token and time-to-live, each a nullable
 * string.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import com.google.gson.annotations.SerializedName

class KnownTokenRequest {
    @SerializedName("partnerName")
    var partnerName: String? = null
    @SerializedName("partnerToken")
    var partnerToken: String? = null
    @SerializedName("timeToLive")
    var timeToLive: String? = null
}
