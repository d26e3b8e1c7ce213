package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint

/**
 * Wraps one CollectionPoint; with no equals override, instances compare by identity.
 */
class CollectionPointEpoxyWrapper constructor(
    val collectionPoint: CollectionPoint
)
