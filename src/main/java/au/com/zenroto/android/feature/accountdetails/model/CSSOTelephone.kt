/*
 * Holds one landline entry mapped by Gson. CSSOProfile.getPreferredMobileContact reads its
 * preferred flag and number after the mobiles.
 */
package au.com.zenroto.android.feature.accountdetails.model

import com.google.gson.annotations.SerializedName

class CSSOTelephone {

    @SerializedName("AddressNumber")
    var addressNumber: String? = null

    /**
     * Nullable, so the profile tests it with == true, and null counts as not preferred.
     */
    @SerializedName("IsPreferred")
    var isPreferred: Boolean? = null

    @SerializedName("Number")
    var number: String? = null

    @SerializedName("SequenceID")
    var sequenceID: String? = null

    @SerializedName("Comment")
    var comment: String? = null

}
