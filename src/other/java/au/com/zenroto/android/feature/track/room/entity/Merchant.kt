/*
 * Room entity holding a merchant's display name and logo URL for an article or a consignment.
 * Deleting either parent, or changing its key, cascades to the merchant row.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "merchant_table",
    foreignKeys = [
        ForeignKey(
            entity = Consignment::class,
            parentColumns = ["consignmentId"],
            childColumns = ["consignmentId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = Article::class,
            parentColumns = ["articleId"],
            childColumns = ["articleId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ],
    indices = [Index(value = ["articleId"]), Index(value = ["consignmentId"])],
)
data class Merchant
    (
    @PrimaryKey(autoGenerate = true) val id: Int,
    val articleId: String?,
    var consignmentId: String?,
    @ColumnInfo(defaultValue = "false")
    var apcn: String?,
    val logoUrl: String?,
    val displayName: String?
)
