/*
 * Room row for the status table: one attribute name and value for an article, plus an optional
 * Long modification time.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "status")
data class Status(
    @PrimaryKey(autoGenerate = true)
    val uid: Int,
    var articleId: String,
    val statusAttributeName: String?,
    val statusAttributeValue: String?,
    val statusModificationDateTime: Long?
)
