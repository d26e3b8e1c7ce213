/*
 * Deletes a consignment, passing the time the deletion started as createdAt and null as expireIn.
 */
package au.com.zenroto.android.feature.track.model

open class DeleteConsignment(consignmentId: String?, deletedInitiatedAt: Long?) :
    Delete<Consignment>(consignmentId, null, deletedInitiatedAt) {
}
