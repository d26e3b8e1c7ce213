/*
 * Gives Address a concrete data class that is also Parcelable, so an address can be passed inside
 * Android parcels; every property is a mutable constructor parameter with a default value.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Strings default to null, but the three Boolean flags default to false, so a no-argument instance
 * reports false rather than null for them.
 */
@Parcelize
data class AddressImpl(
    override var addressee: String? = null,

    override var addressLine1: String? = null,

    override var addressLine2: String? = null,

    override var addressLine3: String? = null,

    override var suburb: String? = null,

    override var state: String? = null,

    override var postCode: String? = null,

    override var country: String? = null,

    override var countryName: String? = null,

    override var deliveryPointId: String? = null,

    override var addressType: String? = null,

    override var articleAddressType: String? = null,

    override var internationalAddress: Boolean? = false,

    override var postalAddress: Boolean? = false,

    override var customerPickupAddress: Boolean? = false,

    override var email: String? = null,

    override var mobile: String? = null,

    override var phone: String? = null

) : Address, Parcelable
