package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint

/**
 * Holds a collection point for AddressBookItemModel; being a plain class, two wrappers are equal
 * only if they are the same instance.
 */
class CollectionPointEpoxyWrapper(val collectionPoint: CollectionPoint)
