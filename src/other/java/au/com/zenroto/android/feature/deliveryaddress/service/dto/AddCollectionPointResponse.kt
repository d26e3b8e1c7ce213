/*
 * Response body of addCollectionAddress, holding only a nullable status string.
 */
package au.com.zenroto.android.feature.deliveryaddress.service.dto

class AddCollectionPointResponse(
        val status: String?
)
