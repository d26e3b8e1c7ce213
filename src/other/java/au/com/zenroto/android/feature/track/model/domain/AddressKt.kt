/*
 * Turns any Address into one display string through ShortAddress.
 */
@file:JvmName("AddressKt")

package au.com.zenroto.android.feature.track.model.domain

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress

fun Address.getFormattedAddress(): String {
    // Only the address lines, suburb, state, postcode and country are passed; addressee, contacts
    // and countryName never reach the output.
    return ShortAddress(
            addressLine1,
            addressLine2,
            addressLine3,
            suburb,
            state,
            postCode,
            country
    ).formatForTracking()
}
