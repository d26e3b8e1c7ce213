/*
 * Serializable request naming articles, recipient, delegate and delivery Address; consignmentId
 * defaults to null.
 */
package au.com.zenroto.delegation.model

import kotlinx.serialization.Serializable

@Serializable
data class DelegationRequestBody(
    val consignmentId: String? = null,
    val articleIds: List<String>,
    val recipientName: String,
    val delegateName: String,
    val deliveryAddress: Address
)
