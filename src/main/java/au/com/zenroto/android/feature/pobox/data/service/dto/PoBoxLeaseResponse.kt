/*
 * Holds a parcelable post box lease response and turns it into a PoBoxLease. A supplied order
 * takes priority; otherwise the lease is built from the nested post box, its options and the lease
 * dates.
 */
package au.com.zenroto.android.feature.pobox.data.service.dto

import android.os.Parcelable
import au.com.zenroto.android.feature.pobox.model.PoBoxLease
import kotlinx.parcelize.Parcelize

@Parcelize
data class PoBoxLeaseResponse(
    var status: String? = null,
    var errors: List<ErrorFields>? = null,
    var order: PoBoxLease? = null,
    var postBox: PostBox? = null,
    var options: List<PostBoxOption>? = arrayListOf(),
    var leaseEndDate: String? = null,
    var leaseTerm: String? = null
) : Parcelable {

    /**
     * Returns the order, or builds a lease from the post box fields when no order is present.
     */
    fun toPoBoxLease(): PoBoxLease {
        // A non-null order is returned unchanged, so postBox, options and the lease dates in this
        // response are ignored.
        return order ?: PoBoxLease().apply {
            // A missing postBox leaves all four post box fields null.
            postBoxId = postBox?.id
            postBoxNumber = postBox?.number
            postBoxSize = postBox?.size
            postBoxType = postBox?.type

            // The labelled this picks the response's options over the lease's own; a null list
            // gives an empty list, and two options give two entries keeping optionDef and
            // selected.
            this.options = this@PoBoxLeaseResponse.options?.map {
                PoBoxLease.PostBoxOption(it.optionDef, it.selected)
            }?.toMutableList() as ArrayList<PoBoxLease.PostBoxOption>?
                ?: arrayListOf()

            this.leaseEndDate = this@PoBoxLeaseResponse.leaseEndDate
            this.leaseTerm = this@PoBoxLeaseResponse.leaseTerm
        }
    }

    @Parcelize
    data class PostBox(
        var id: String,
        var size: String,
        var type: String,
        var number: String
    ) : Parcelable

    @Suppress("MemberVisibilityCanBePrivate")
    @Parcelize
    data class PostBoxOption(
        var optionDef: String,
        var selected: Boolean
    ) : Parcelable

    @Suppress("MemberVisibilityCanBePrivate")
    @Parcelize
    data class ErrorFields(
        var errorTitle: String,
        var errorDetail: String
    ) : Parcelable
}
