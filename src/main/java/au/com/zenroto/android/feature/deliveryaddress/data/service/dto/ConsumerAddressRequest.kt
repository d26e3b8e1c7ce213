/*
 * Wraps a list of address records so they travel as one object.
 */
package au.com.zenroto.android.feature.deliveryaddress.data.service.dto

data class ConsumerAddressRequest(
    val addresses: List<ConsumerAddressDto>
)
