/*
 * Mutable record of whether a delivery needs a signature, with its instruction and optional Detail
 * and Consignment references.
 */
package au.com.zenroto.android.feature.track.model

data class SignatureOnDelivery(
    var id: Int? = 0,
    var required: Boolean = false,
    var instruction: Instruction? = Instruction(),
    var detailRef: Detail? = null,
    var consignmentRef: Consignment? = null
)
