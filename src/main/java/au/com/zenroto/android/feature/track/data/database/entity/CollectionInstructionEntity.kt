/*
 * Maps a collection instruction row that refers to a consignment, article or apcn through plain
 * text columns, with no foreign keys.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "collection_instruction"
)
data class CollectionInstructionEntity (
    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "consignment_id")
    var consignmentId: String? = null,

    @ColumnInfo(name = "article_id")
    var articleId: String? = null,

    @ColumnInfo(name = "apcn")
    var apcn: String? = null
) {
    /**
     * Room skips these fields, and because they sit outside the constructor they are left out of
     * equals, hashCode and copy; they stay null until a caller sets them.
     */
    @Ignore
    var delegate: DelegateEntity? = null

    @Ignore
    var facility: FacilityEntity? = null
}
