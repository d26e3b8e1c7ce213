/*
 * Room row for one article, keyed by articleId and carrying consignmentId and apcn to relate it to
 * its Consignment, plus display and eligibility fields. The two ineligibility fields are stored
 * through the database's type converters.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class Article(
    @PrimaryKey @NonNull val articleId: String,
    @NonNull
    @ForeignKey([Consignment::class], parentColumns = arrayOf("id"), childColumns = arrayOf("consignmentId"), onDelete = ForeignKey.CASCADE) var consignmentId: String,
    @ForeignKey([Consignment::class], parentColumns = arrayOf("id"), childColumns = arrayOf("apcn"), onDelete = ForeignKey.CASCADE) var apcn: String,
    val trackStatusOfArticle: String?,
    val statusColour: String?,
    val nickname: String?,
    val articleRedirect: Boolean?,
    val userOwnership: Boolean?,
    val atlEligible: Boolean?,
    val atlLocation: String?,
    val barcode: String?,
    val redirectIneligibility: RedirectIneligibility?,
    val velveRixIneligibility: VelveRixIneligibility?,
    val awaitingCollectionWorkCentreId: String?,
    val awaitingCollectionDeliveryPointId: String?
) {
    @Ignore
    var status: Status? = null

    @Ignore
    var atlStatus: AtlStatus? = null

    /**
     * The Gson annotations let details be read from a JSON "details" key, while Room still never
     * stores it.
     */
    @SerializedName("details")
    @Expose
    @Ignore
    var details: List<Detail> = ArrayList()
}
