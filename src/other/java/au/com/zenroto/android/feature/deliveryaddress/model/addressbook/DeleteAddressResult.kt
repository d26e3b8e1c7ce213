/*
 * Mutable holder for an address deletion outcome; every field has a default, so an empty instance
 * is valid.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

data class DeleteAddressResult(var status: String? = null,
                               var isResponse: Boolean = false,
                               var error: String? = null,
                               var collectionPoint: CollectionPoint? = null)
