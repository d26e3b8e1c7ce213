package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DeliverySummary(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var consignmentId: String?,
    var apcn: String?,
    var articleId: String?,
    val imageExists: Boolean?
) {

    override fun toString(): String {
        return "DeliverySummary(id=$id, consignmentId=$consignmentId, apcn=$apcn, articleId=$articleId, imageExists=$imageExists)"
    }

    /**
     * Equality depends on id as well as content, so a freshly built summary with id 0 does not
     * equal the row Room stored for it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliverySummary) return false

        if (id != other.id) return false
        if (consignmentId != other.consignmentId) return false
        if (apcn != other.apcn) return false
        if (articleId != other.articleId) return false
        if (imageExists != other.imageExists) return false

        return true
    }

    /**
     * Each nullable field adds 0 when null, so id 1 with all other fields null hashes to 31^4 =
     * 923521.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (consignmentId?.hashCode() ?: 0)
        result = 31 * result + (apcn?.hashCode() ?: 0)
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (imageExists?.hashCode() ?: 0)
        return result
    }
}
