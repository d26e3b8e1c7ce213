/*
 * A mutable, parcelable address record, with an extension that turns its street, suburb, state,
 * postcode and country fields into one display string for tracking.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcelable
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    var addressee: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var suburb: String? = null,
    var state: String? = null,
    var postCode: String? = null,
    var country: String? = null,
    var countryName: String? = null,
    var deliveryPointId: String? = null,
    var addressType: String? = null,
    var articleAddressType: String? = null,
    var internationalAddress: Boolean? = false,
    var postalAddress: Boolean? = false,
    var customerPickupAddress: Boolean? = false,
    var email: String? = null,
    var mobile: String? = null,
    var phone: String? = null
) : Parcelable

/**
 * Only the address lines, suburb, state, postcode and country are passed on, so the addressee,
 * contact details and flags never appear in the result.
 */
fun Address.getFormattedAddress(): String {
    return ShortAddress(addressLine1,
        addressLine2,
        addressLine3,
        suburb,
        state,
        postCode,
        country).formatForTracking()
}

val Address.formattedAddress: String
    /**
     * The JvmName gives Java callers formattedAddress(), because the default getter name would
     * clash with the getFormattedAddress extension function.
     */
    @JvmName("formattedAddress") get() = getFormattedAddress()
