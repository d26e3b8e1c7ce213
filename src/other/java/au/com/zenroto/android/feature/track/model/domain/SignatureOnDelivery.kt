package au.com.zenroto.android.feature.track.model.domain

/**
 * id, instruction and both references are nullable; required is always set.
 */
interface SignatureOnDelivery {
    var id: Int?

    /**
     * Flag that tells whether this delivery requires a signature or not by the recipient.
     */
    var required: Boolean

    /**
     * Details about the signature on delivery to be shown to the user.
     */
    val instruction: Instruction?
    var detailRef: Detail?
    var consignmentRef: Consignment?

    interface Instruction {
        var code: String?
        var description: String?
    }
}
