/*
 * Stores one message row in Room under a caller-supplied id, with a non-unique index on
 * consignmentId for lookups.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DynamicCommsEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(index = true)
    var consignmentId: String?,
    var apcn: String?,
    val content: String?,
    val messageId: String?,
    val buttonText: String?,
    val buttonLink: String?
)
