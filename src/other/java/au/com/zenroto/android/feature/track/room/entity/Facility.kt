/*
 * Room entity for a facility row tied to a consignment; deleting the consignment or changing its
 * key cascades here.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "facility_table",
    foreignKeys = [
        ForeignKey(
            entity = Consignment::class,
            parentColumns = ["consignmentId"],
            childColumns = ["consignmentId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = ["articleId"]), Index(value = ["consignmentId"])],
)
data class Facility(
    @PrimaryKey val id: Int,
    var consignmentId: String? = null,
    var articleId: String? = null,
    @ColumnInfo(defaultValue = "false")
    var apcn: String?,
    val type: String?,
    val workCentreId: String?,
    val deliveryPointId: String?,
)
