/*
 * Immutable postal address; all six fields are nullable yet have no defaults.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.customeraddress

data class Address(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val state: String?,
    val postCode: String?,
    val dpid: String?
)
