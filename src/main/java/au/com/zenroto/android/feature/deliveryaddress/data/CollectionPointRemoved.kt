package au.com.zenroto.android.feature.deliveryaddress.data

import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint

/**
 * Published on [RxBus] after [collectionPoint] has been deleted from the address book.
 */
class CollectionPointRemoved(val collectionPoint: CollectionPoint)
