/*
 * Room row recording one named status attribute and its value for an article, with a modification
 * time stored as a Long.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity
data class AtlStatus(
        @PrimaryKey(autoGenerate = true) val uid: Int,
        @ForeignKey([Article::class], parentColumns = arrayOf("articleId"), childColumns = arrayOf("articleId"), onDelete = ForeignKey.CASCADE) var articleId: String,
        val statusAttributeName: String?,
        val statusAttributeValue: String?,
        val statusModificationDateTime: Long?
)
