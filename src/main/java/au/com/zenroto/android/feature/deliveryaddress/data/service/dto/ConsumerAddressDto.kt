/*
 * Describes one consumer address as a flat record of optional text fields.
 */
package au.com.zenroto.android.feature.deliveryaddress.data.service.dto

/**
 * Every field is mutable and defaults to null, so an empty instance is valid.
 */
data class ConsumerAddressDto(
    var id: String? = null,
    var type: String? = null,
    var description: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var line3: String? = null,
    var suburb: String? = null,
    var state: String? = null,
    var postcode: String? = null,
    var countryCode: String? = null,
    var deliveryAddressee: String? = null,
    var dpid: String? = null
)
