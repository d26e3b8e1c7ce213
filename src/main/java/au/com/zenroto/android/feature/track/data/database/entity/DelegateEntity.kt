/*
 * Maps a delegate row that records whether something is allowed and a reason, tied to a
 * consignment, article or apcn only through text columns.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "delegate"
)
data class DelegateEntity (
    @PrimaryKey
    val id: Int,

    @ColumnInfo(name = "consignment_id")
    var consignmentId: String? = null,

    @ColumnInfo(name = "article_id")
    var articleId: String? = null,

    @ColumnInfo(name = "apcn")
    var apcn: String? = null,

    @ColumnInfo(name = "allowed")
    val allowed: Boolean?,

    @ColumnInfo(name = "reason")
    val reason: String?
)
