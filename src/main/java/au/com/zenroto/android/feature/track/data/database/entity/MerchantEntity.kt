/*
 * Holds a merchant's display name and logo URL for an id, with optional articleId, consignmentId
 * and apcn properties; only the first two have defaults, so callers must pass apcn even when it is
 * null. Its toString, hashCode and equals walk the six properties in the same order.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class MerchantEntity constructor(
    val id: Int,
    var articleId: String? = null,
    var consignmentId: String? = null,
    var apcn: String?,
    val logoUrl: String?,
    val displayName: String?
) {
    override fun toString(): String {
        return "MerchantEntity(id=" + this.id + ", articleId=" + this.articleId + ", consignmentId=" + this.consignmentId + ", apcn=" + this.apcn + ", logoUrl=" + this.logoUrl + ", displayName=" + this.displayName + ")"
    }
    /**
     * Because the three key properties are var, reassigning one changes this hash, which matters
     * for an instance already held in a set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + (if ((this.articleId == null)) 0 else this.articleId.hashCode())
        result = result * 31 + (if ((this.consignmentId == null)) 0 else this.consignmentId.hashCode())
        result = result * 31 + (if ((this.apcn == null)) 0 else this.apcn.hashCode())
        result = result * 31 + (if ((this.logoUrl == null)) 0 else this.logoUrl.hashCode())
        return result * 31 + (if ((this.displayName == null)) 0 else this.displayName.hashCode())
    }
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is MerchantEntity)) {
            return false
        }
        val merchantentity: MerchantEntity = other
        if ((this.id != merchantentity.id)) {
            return false
        }
        // Two merchants with the same id but different article ids compare unequal.
        if ((this.articleId != merchantentity.articleId)) {
            return false
        }
        if ((this.consignmentId != merchantentity.consignmentId)) {
            return false
        }
        if ((this.apcn != merchantentity.apcn)) {
            return false
        }
        if ((this.logoUrl != merchantentity.logoUrl)) {
            return false
        }
        return !((this.displayName != merchantentity.displayName))
    }
}
