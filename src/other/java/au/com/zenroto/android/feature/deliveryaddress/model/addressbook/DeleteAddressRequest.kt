package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

/**
 * Delete Address Book Request
 */
data class DeleteAddressRequest (
    var addressId: String? = null,
)
