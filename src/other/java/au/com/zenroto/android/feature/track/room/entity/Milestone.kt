/*
 * Room entity holding one article's milestone: name, status, colour, and current and previous
 * progress percentages. articleId as primary key allows one row per article, and that row is
 * deleted along with the article.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "milestone_table",
    foreignKeys = [
        ForeignKey(
            entity = Article::class,
            parentColumns = ["articleId"],
            childColumns = ["articleId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ],
    indices = [Index(value = ["articleId"])],
)
data class Milestone(
    @PrimaryKey var articleId: String,
    val name: String?,
    val description: String?,
    val colour: String?,
    val status: String?,
    val progressPercentage: Float?,
    val previousProgressPercentage: Float?,
    val eventCode: String?
)
