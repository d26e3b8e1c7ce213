/*
 * Holds a geocoded address text together with either a place id or a LatLng, depending on which
 * constructor is used.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import com.google.android.gms.maps.model.LatLng

class GeocodeAddress {
    constructor(formattedAddress: String?, placeId: String?) {
        this.formattedAddress = stripCountry(formattedAddress)
        this.placeId = placeId
    }

    constructor(formattedAddress: String?, latLng: LatLng?) {
        this.formattedAddress = stripCountry(formattedAddress)
        this.latLng = latLng
    }

    /**
     * Removes every ", Australia" from the text and turns null into an empty string. For example
     * "1 Main St, Sydney NSW 2000, Australia" becomes "1 Main St, Sydney NSW 2000".
     */
    private fun stripCountry(address: String?): String {
        return address?.replace(", Australia", "") ?: ""
    }

    var formattedAddress: String
    var latLng: LatLng? = null
    var placeId: String? = null

    override fun toString(): String {
        return formattedAddress
    }
}
