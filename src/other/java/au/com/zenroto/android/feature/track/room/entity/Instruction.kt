/*
 * Room entity for an instruction with a code and description, attachable to an article, a
 * consignment or both. Deleting either parent, or changing its key, cascades to the instruction.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "instruction_table",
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
data class Instruction
    (
    @PrimaryKey val id: Int,
    var consignmentId: String? = null,
    @ColumnInfo(defaultValue = "false")
    var apcn: String?,
    var articleId: String? = null,
    val code: String?,
    val description: String?
)
