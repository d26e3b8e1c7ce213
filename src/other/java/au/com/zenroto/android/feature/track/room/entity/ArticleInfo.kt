/*
 * Room row holding an access code per article; articleId is both primary key and link to Article,
 * so each article has at most one row.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity
data class ArticleInfo(
    @NonNull @PrimaryKey @ForeignKey([Article::class], parentColumns = arrayOf("articleId"), childColumns = arrayOf("articleId"), onDelete = ForeignKey.CASCADE) val articleId: String,
    val accessCode: String?,
    @ForeignKey([Consignment::class], parentColumns = arrayOf("id"), childColumns = arrayOf("consignmentId"), onDelete = ForeignKey.CASCADE) var consignmentId: String?
)
