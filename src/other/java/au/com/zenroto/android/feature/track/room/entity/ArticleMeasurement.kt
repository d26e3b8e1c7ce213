/*
 * Room row of height, length, width and weight for the article whose articleId is stored in
 * externalId.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity
data class ArticleMeasurement(
        @PrimaryKey(autoGenerate = true) val id : Int,
        @ForeignKey([Article::class], parentColumns = arrayOf("articleId"), childColumns = arrayOf("externalId"), onDelete = ForeignKey.CASCADE) var externalId: String,
        val height: Measurement?,
        val length: Measurement?,
        val width: Measurement?,
        val weight: Measurement?
)
