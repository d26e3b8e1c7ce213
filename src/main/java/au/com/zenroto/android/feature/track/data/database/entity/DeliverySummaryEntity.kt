/*
 * Maps a delivery summary row noting whether an image exists for a consignment, article or apcn,
 * linked through text columns without foreign keys.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "delivery_summary"
)
data class DeliverySummaryEntity(
    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "consignment_id")
    var consignmentId: String? = null,

    @ColumnInfo(name = "apcn")
    var apcn: String? = null,

    @ColumnInfo(name = "article_id")
    var articleId: String? = null,

    @ColumnInfo(name = "image_exists")
    val imageExists: Boolean?
)
