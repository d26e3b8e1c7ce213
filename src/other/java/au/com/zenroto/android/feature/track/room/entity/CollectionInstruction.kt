/*
 * Room row linking a collection instruction to a consignment, article or apcn, each optional and
 * null by default; delegate and facility are attached in memory only.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class CollectionInstruction(
    @PrimaryKey(true)
    val id: Int,
    @NonNull
    @ForeignKey([Consignment::class], parentColumns = arrayOf("id"), childColumns = arrayOf("consignmentId"), onDelete = ForeignKey.CASCADE) var consignmentId: String? = null,
    @ForeignKey([Article::class], parentColumns = arrayOf("articleId"), childColumns = arrayOf("articleId"), onDelete = ForeignKey.CASCADE) var articleId: String? = null,
    @ForeignKey([Consignment::class], parentColumns = arrayOf("id"), childColumns = arrayOf("apcn"), onDelete = ForeignKey.CASCADE) var apcn: String? = null
){
    /**
     * Neither field is stored by Room, so both are null after any read until set.
     */
    @Ignore
    var delegate: Delegate? = null

    @Ignore
    var facility: Facility? = null
}
