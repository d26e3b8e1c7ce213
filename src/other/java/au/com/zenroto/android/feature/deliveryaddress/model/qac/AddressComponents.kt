/*
 * Mutable holder for split address parts, all null until set after construction.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.qac

class AddressComponents {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var dpid: String? = null
    /**
     * These flags are nullable, so unset differs from false.
     */
    var overflow: Boolean? = null
    var postcode: String? = null
    var state: String? = null
    var truncated: Boolean? = null
    var verified: Boolean? = null
}
