/*
 * Marks a consignment delete as offline, passing its id and deletion start time.
 */
package au.com.zenroto.android.feature.track.model

class OfflineDeleteConsignment constructor(consignmentId: String, deletedInitiatedAt: Long?)
    : Delete<Consignment>(consignmentId, null, deletedInitiatedAt), OfflineOperation {
}
