/*
 * Holds one instruction with a code and description, carrying optional consignmentId, apcn and
 * articleId keys. Its toString, hashCode and equals all cover the six properties in declaration
 * order, so equal objects always hash alike.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class InstructionEntity constructor(
    val id: Int,
    var consignmentId: String? = null,
    var apcn: String? = null,
    var articleId: String? = null,
    val code: String?,
    val description: String?
) {
    override fun toString(): String {
        return "InstructionEntity(id=" + this.id + ", consignmentId=" + this.consignmentId + ", apcn=" + this.apcn + ", articleId=" + this.articleId + ", code=" + this.code + ", description=" + this.description + ")"
    }
    /**
     * Worked example: with id 3 and every nullable field null, each step multiplies by 31 and adds
     * 0, giving 3 × 31⁵ = 85887453.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + (if ((this.consignmentId == null)) 0 else this.consignmentId.hashCode())
        result = result * 31 + (if ((this.apcn == null)) 0 else this.apcn.hashCode())
        result = result * 31 + (if ((this.articleId == null)) 0 else this.articleId.hashCode())
        result = result * 31 + (if ((this.code == null)) 0 else this.code.hashCode())
        return result * 31 + (if ((this.description == null)) 0 else this.description.hashCode())
    }
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is InstructionEntity)) {
            return false
        }
        val instructionentity: InstructionEntity = other
        // Checks stop at the first differing property, and since several properties are var,
        // reassigning one after the object is placed in a set or used as a map key changes its
        // equality and hash.
        if ((this.id != instructionentity.id)) {
            return false
        }
        if ((this.consignmentId != instructionentity.consignmentId)) {
            return false
        }
        if ((this.apcn != instructionentity.apcn)) {
            return false
        }
        if ((this.articleId != instructionentity.articleId)) {
            return false
        }
        if ((this.code != instructionentity.code)) {
            return false
        }
        return !((this.description != instructionentity.description))
    }
}
