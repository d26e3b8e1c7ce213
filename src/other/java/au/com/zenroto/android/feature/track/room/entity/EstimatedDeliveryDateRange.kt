/*
 * Room entity storing an estimated delivery window, a from and to date kept as strings, linked to
 * an article and a consignment. Deleting either parent, or changing its key, cascades to these
 * rows.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "edd_range_table",
    foreignKeys = [
        ForeignKey(
            entity = Article::class,
            parentColumns = ["articleId"],
            childColumns = ["articleId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = Consignment::class,
            parentColumns = ["consignmentId"],
            childColumns = ["consignmentId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ],
    indices = [Index(value = ["articleId"]), Index(value = ["consignmentId"])],
)
/**
 * Passing id 0 lets Room generate the key on insert. A null articleId or consignmentId skips that
 * foreign key check, since SQLite does not check a foreign key whose child column is null.
 */
data class EstimatedDeliveryDateRange
    (
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val consignmentId: String? = null,
    var articleId: String? = null,
    @ColumnInfo(defaultValue = "false")
    var apcn: String?,
    val fromDate: String?,
    val toDate: String?,
) {
}
