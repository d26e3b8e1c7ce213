/*
 * Gson target with one nullable string field, apcn, left null when absent.
 */
package au.com.zenroto.android.feature.onereg.registration.model

import com.google.gson.annotations.SerializedName

class RegistrationResponse {
    @SerializedName("apcn")
    var apcn: String? = null
}
