/*
 * A street address whose postcode is an Int, so leading zeros are not kept.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Contact(
    val street: String,
    val suburb: String,
    val state: String,
    val country: String,
    val postcode: Int
)
