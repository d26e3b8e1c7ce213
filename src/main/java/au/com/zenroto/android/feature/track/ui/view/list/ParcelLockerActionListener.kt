/*
 * Callbacks for choosing a parcel locker, requesting collection with a code, and getting
 * directions, each with a nullable consignment.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import au.com.zenroto.android.feature.track.model.Consignment

interface ParcelLockerActionListener {
    fun onLockerSelected(consignment: Consignment?, parcelLockerId: String?)
    fun onCollectRequested(consignment: Consignment?, collectionCode: String?)
    fun onDirectionsRequested(consignment: Consignment?)
}
