/*
 * Declares a mutable address contract covering addressee, three free-text lines, suburb, state,
 * postcode, country and countryName, contact details, and three Boolean flags; every property is
 * nullable.
 */
package au.com.zenroto.android.feature.track.model.domain

interface Address {

    var addressee: String?

    var addressLine1: String?

    var addressLine2: String?

    var addressLine3: String?

    var suburb: String?

    var state: String?

    var postCode: String?

    var country: String?

    var countryName: String?

    var deliveryPointId: String?

    var addressType: String?

    var articleAddressType: String?

    var internationalAddress: Boolean?

    var postalAddress: Boolean?

    var customerPickupAddress: Boolean?

    var email: String?

    var mobile: String?

    var phone: String?
}
