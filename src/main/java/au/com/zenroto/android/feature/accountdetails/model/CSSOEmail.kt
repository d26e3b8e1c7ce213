/*
 * Holds one email entry of a profile as Gson maps it from JSON. CSSOProfile reads the login,
 * preferred and verified flags to choose the login address and build the list of verified ones.
 */
package au.com.zenroto.android.feature.accountdetails.model

import com.google.gson.annotations.SerializedName

class CSSOEmail {

    @SerializedName("AddressNumber")
    var addressNumber: String? = null

    @SerializedName("EmailAddress")
    var emailAddress: String? = null

    /**
     * Nullable; the profile tests these flags with == true, so null counts as false.
     */
    @SerializedName("IsPreferred")
    var isPreferred: Boolean? = null

    @SerializedName("IsVerified")
    var isVerified: Boolean? = null

    @SerializedName("SequenceID")
    var sequenceID: String? = null

    @SerializedName("Comment")
    var comment: String? = null

    @SerializedName("IsLogin")
    var isLogin: Boolean? = null

}
