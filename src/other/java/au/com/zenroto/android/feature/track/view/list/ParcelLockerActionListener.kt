/*
 * Callbacks for choosing, removing or updating a parcel locker, each given a consignment and an
 * id.
 */
package au.com.zenroto.android.feature.track.view.list

import au.com.zenroto.android.feature.track.model.domain.Consignment

interface ParcelLockerActionListener {
    fun onLockerSelected(consignment: Consignment?, id: String)
    fun onLockerRemoved(consignment: Consignment?, id: String)
    fun onLockerUpdated(consignment: Consignment?, id: String)
}
