/*
 * Immutable postal address value whose postcode is held as an Int.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Postal (
    val street: String,
    val suburb: String,
    val state: String,
    val country: String,
    val postcode: Int
)
