/*
 * Groups a contact address and a postal address into one value.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Addresses(
    val contact: Contact,
    val postal: Postal
)
