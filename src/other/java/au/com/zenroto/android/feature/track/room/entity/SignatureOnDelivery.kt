/*
 * Room row for signature_on_delivery; its id defaults to 0, and its consignment, apcn and article
 * links are optional.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "signature_on_delivery")
data class SignatureOnDelivery(
    @PrimaryKey
    val id: Int = 0,
    var consignmentId: String? = null,
    var apcn: String? = null,
    var articleId: String? = null,
    val required: Boolean?,
) {
    /**
     * Room stores no column for this; ArticleWithDetails sets it after loading.
     */
    @Ignore
    var instruction: Instruction? = null
}
