/*
 * Wraps address records; the list defaults to empty when none is passed.
 */
package au.com.zenroto.android.feature.deliveryaddress.data.service.dto

data class ConsumerAddressResponse(val addresses: List<ConsumerAddressDto> = listOf())
