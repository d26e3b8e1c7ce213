/*
 * Holds one mobile number entry mapped by Gson. CSSOProfile.getPreferredMobileContact reads its
 * preferred flag and number.
 */
package au.com.zenroto.android.feature.accountdetails.model

import com.google.gson.annotations.SerializedName

class CSSOMobile {

    @SerializedName("AddressNumber")
    var addressNumber: String? = null

    @SerializedName("Number")
    var number: String? = null

    /**
     * Unlike the telephone flag, this is non-null and is read directly.
     */
    @SerializedName("IsPreferred")
    var isPreferred: Boolean = false

    @SerializedName("SequenceID")
    var sequenceID: String? = null

    @SerializedName("Comment")
    var comment: String? = null

}
