/*
 * Room entity holding one tracking event of an article. Each row must name an existing article,
 * and deleting that article or changing its id cascades to its events.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "event_table",
    foreignKeys = [
        ForeignKey(
            entity = Article::class,
            parentColumns = ["articleId"],
            childColumns = ["articleId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["articleId"])],
)
data class Event(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var articleId: String,
    val dateTime: Long? = 0,
    val localeDateTime: String?,
    val description: String? = null,
    val wcid: String?,
    val toWcid: String? = null,
    val milestone: String? = null,
    val hasLocationDualName: Boolean? = false,
    val readyToCollectDateTime: String? = null,
    val location: String?,
    val eventCode: String? = null,
)
