/*
 * Room entity storing an international tracking link per article. articleId is both primary key
 * and foreign key, so each article has at most one row, and that row is removed when the article
 * is deleted.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "international_tracking_table",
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
data class InternationalTracking(
    @PrimaryKey var articleId: String,
    val href: String?
)
