package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Apart from the generated id, every field is nullable, so a row may lack content or button data
 * and readers must handle each null.
 */
@Entity
class DynamicComms(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var consignmentId: String?,
    var apcn: String?,
    val content: String?,
    val messageId: String?,
    val buttonText: String?,
    val buttonLink: String?
) {
    /**
     * Every property is printed, including the full content and button link.
     */
    override fun toString(): String {
        return "DynamicComms(id=$id, consignmentId=$consignmentId, apcn=$apcn, content=$content, messageId=$messageId, buttonText=$buttonText, buttonLink=$buttonLink)"
    }

    /**
     * id takes part in the comparison, so the same message stored twice under different generated
     * ids gives two unequal objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicComms) return false

        if (id != other.id) return false
        if (consignmentId != other.consignmentId) return false
        if (apcn != other.apcn) return false
        if (content != other.content) return false
        if (messageId != other.messageId) return false
        if (buttonText != other.buttonText) return false
        if (buttonLink != other.buttonLink) return false

        return true
    }

    /**
     * The hash starts from id and folds in six nullable fields, each adding 0 when null. An
     * unsaved instance with id 0 and all fields null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (consignmentId?.hashCode() ?: 0)
        result = 31 * result + (apcn?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonLink?.hashCode() ?: 0)
        return result
    }
}
