/*
 * Request body for addCollectionAddress, where address is the only non-null field.
 */
package au.com.zenroto.android.feature.deliveryaddress.service.dto

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress

class AddCollectionPointRequest(
        val name: String?,
        val address: ShortAddress,
        val type: String?,
        val collectionPoint: String?
)
