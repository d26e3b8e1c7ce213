/*
 * Immutable wrapper holding exactly one non-null Address as postalAddress.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.customeraddress

data class CustomerAddressRequest (
    val postalAddress : Address
)
