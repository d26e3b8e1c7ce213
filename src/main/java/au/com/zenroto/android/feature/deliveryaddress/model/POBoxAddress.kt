/*
 * Models a PO box delivery address as a parcelable CollectionPoint, passing every address field
 * and the geo location up to the parent and adding an optional lease renewal. Its fields are
 * mutable, and the class is open, so it can be built empty and filled in later.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import kotlinx.parcelize.Parcelize

@Parcelize
open class POBoxAddress(override var name: String?,
                        override var line1: String? = null,
                        override var line2: String?,
                        override var line3: String?,
                        override var suburb: String?,
                        override var state: String?,
                        override var postcode: String?,
                        override var countryCode: String?,
                        override var type: String?,
                        override var dpid: String?,
                        override var addressId: String?,
                        override var geoLocation: GeoLocation = GeoLocation(),
                        open var leaseRenewal: LeaseRenewal?) : CollectionPoint(name, line1, line2, line3, suburb, state, postcode, countryCode, type, dpid, addressId, geoLocation) {

    /**
     * Builds an instance with every nullable field null, a new GeoLocation, and no lease renewal.
     */
    constructor() : this(null, null, null, null, null,
            null, null, null, null, null, null, GeoLocation(), null)
}
