/*
 * Contract for a collection instruction, with nested Delegate and Facility contracts and
 * references to a Detail and a Consignment.
 */
package au.com.zenroto.android.feature.track.model.domain

interface CollectionInstruction {
    var id: Int?
    val delegate: Delegate?
    val facility: Facility?
    var detailRef: Detail?
    var consignmentRef: Consignment?

    interface Delegate {
        var allowed: Boolean
        var reason: String?
    }

    interface Facility {
        var type: String?
        var workCentreId: String?
        var deliveryPointId: String?

        companion object {
            // Known values for Facility.type; the field is a plain String, so other values are not
            // rejected.
            const val TYPE_WORK_CENTRE = "WORK_CENTRE"
            const val TYPE_PARCEL_COLLECT = "PARCEL_COLLECT"
            const val TYPE_PARCEL_LOCKER = "PARCEL_LOCKER"
        }
    }
}
