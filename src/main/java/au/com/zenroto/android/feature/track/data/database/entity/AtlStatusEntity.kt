/*
 * Maps a row of the atl_status table, which holds one status attribute name, its value and a
 * modification time, all of them nullable.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "atl_status",
    foreignKeys = [
        ForeignKey(
            entity = ArticleEntity::class,
            parentColumns = ["id"],
            childColumns = ["uid"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class AtlStatusEntity(
    @PrimaryKey
    @ColumnInfo(name = "uid")
    val uid: Int,
    @ColumnInfo(name = "article_id")
    var articleId: String,
    @ColumnInfo(name = "status_attribute_name")
    val statusAttributeName: String?,
    @ColumnInfo(name = "status_attribute_value")
    val statusAttributeValue: String?,
    @ColumnInfo(name = "status_modification_date_time")
    val statusModificationDateTime: Long?,
)
