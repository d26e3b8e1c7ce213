/*
 * Records whether a signature is required on delivery, optionally tied to a consignment, apcn or
 * article.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class SignatureOnDeliveryEntity(
    val id: Int,
    var consignmentId: String? = null,
    var apcn: String? = null,
    var articleId: String? = null,
    val required: Boolean?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var instruction: InstructionEntity? = null
}
