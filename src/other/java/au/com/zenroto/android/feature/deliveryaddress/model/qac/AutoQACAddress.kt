/*
 * Mutable pair of address text and moniker, both null until assigned.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.qac

class AutoQACAddress {
    var address: String? = null
    var moniker: String? = null

}
