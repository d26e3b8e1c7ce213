/*
 * Delegate is a Room row holding an allowed flag and a reason, linked by consignment, article and
 * apcn identifiers. The row has its own generated id, and any of the link fields can be null. The
 * secondary constructor lets callers build a row without an apcn. equals and hashCode cover every
 * property, including the generated id.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Delegate(

    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var consignmentId: String?,
    var articleId: String?,
    var apcn: String?,
    val allowed: Boolean?,
    val reason: String?

) {

    constructor(id: Int, consignmentId: String? = null, articleId: String? = null, allowed: Boolean?, reason: String?) :
            this(id, consignmentId, articleId, null, allowed, reason)

    override fun toString(): String {
        return "Delegate(id=$id, consignmentId=$consignmentId, articleId=$articleId, apcn=$apcn, allowed=$allowed, reason=$reason)"
    }

    /**
     * The comparison includes id, so two rows with identical content but different generated ids
     * are not equal. An unsaved instance with id 0 also differs from its stored copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Delegate) return false

        if (id != other.id) return false
        if (consignmentId != other.consignmentId) return false
        if (articleId != other.articleId) return false
        if (apcn != other.apcn) return false
        if (allowed != other.allowed) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * The hash begins with the raw id and multiplies by 31 before adding each field, with 0 for
     * null. For example, id 1 with all other fields null gives 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (consignmentId?.hashCode() ?: 0)
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (apcn?.hashCode() ?: 0)
        result = 31 * result + (allowed?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }
}
