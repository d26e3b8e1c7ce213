/*
 * Consignment is the Room table row for one tracked consignment, keyed by consignmentId. Only the
 * constructor properties become columns, and Room flattens the embedded milestone's fields into
 * the same row. The @Ignore properties are never written or read by Room, so after a load they
 * keep their defaults until other code sets them. When the class is parsed with Gson,
 * deliveredByDate goes through the named adapter. equals, hashCode and toString use only the
 * constructor properties and skip every @Ignore one.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * Each constructor parameter is a column, and only consignmentId, apcn and carbonNeutral are
 * non-null, so a row or JSON object must supply those three.
 */
@Entity
class Consignment(

    @PrimaryKey
    val consignmentId: String,
    val apcn: String,
    val redirectId: String?,
    val trackStatus: String?,
    val atlStatus: String?,
    val redirectStatus: String?,
    val statusColour: String?,
    val nickname: String?,

    @Embedded
    val milestone: Milestone?,

    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    val deliveredByDate: Date?,
    val deliveredByDateIso: String?,
    val collectByDateIso: String?,
    val location: String?,
    val sender: String?,
    val dateTime: Long?,
    val localeDateTime: String?,
    val articleRedirect: Boolean?,
    val userOwnership: Boolean?,
    val atlEligible: Boolean?,
    val markAsDeleted: Boolean?,
    val redirectIneligibility: RedirectIneligibility?,
    val velveRixIneligibility: VelveRixIneligibility?,
    val awaitingCollectionWorkCentreId: String?,
    val awaitingCollectionDeliveryPointId: String?,
    val size: Int?,
    val pending: Boolean?,
    val markedAsDeliveredTimestamp: Long?,
    val carbonNeutral: Boolean

) {

    @Ignore
    var address: ConsignmentAddress? = null

    @Ignore
    var previousAddress: ConsignmentPreviousAddress? = null

    @Ignore
    var dynamicComms: DynamicComms? = null

    @Ignore
    var merchant: Merchant? = null

    @Ignore
    var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null

    @Ignore
    var signatureOnDelivery: SignatureOnDelivery? = null

    @Ignore
    var collectionInstruction: CollectionInstruction? = null

    @Ignore
    var deliverySummary: DeliverySummary? = null

    @Ignore
    var timeWindow: TimeWindow? = null

    /**
     * Unlike the nullable related objects, the article lists start empty rather than null, so
     * callers can iterate or add to them without a null check.
     */
    @Ignore
    var articles = mutableListOf<Article>()

    @Ignore
    var articleInfos = mutableListOf<ArticleInfo>()

    override fun hashCode(): Int {
        var result = consignmentId.hashCode()
        result = 31 * result + apcn.hashCode()
        result = 31 * result + (redirectId?.hashCode() ?: 0)
        result = 31 * result + (trackStatus?.hashCode() ?: 0)
        result = 31 * result + (atlStatus?.hashCode() ?: 0)
        result = 31 * result + (redirectStatus?.hashCode() ?: 0)
        result = 31 * result + (statusColour?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (milestone?.hashCode() ?: 0)
        result = 31 * result + (deliveredByDate?.hashCode() ?: 0)
        result = 31 * result + (deliveredByDateIso?.hashCode() ?: 0)
        result = 31 * result + (collectByDateIso?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        result = 31 * result + (localeDateTime?.hashCode() ?: 0)
        result = 31 * result + (articleRedirect?.hashCode() ?: 0)
        result = 31 * result + (userOwnership?.hashCode() ?: 0)
        result = 31 * result + (atlEligible?.hashCode() ?: 0)
        result = 31 * result + (markAsDeleted?.hashCode() ?: 0)
        result = 31 * result + (redirectIneligibility?.hashCode() ?: 0)
        result = 31 * result + (velveRixIneligibility?.hashCode() ?: 0)
        result = 31 * result + (awaitingCollectionWorkCentreId?.hashCode() ?: 0)
        result = 31 * result + (awaitingCollectionDeliveryPointId?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (pending?.hashCode() ?: 0)
        result = 31 * result + (markedAsDeliveredTimestamp?.hashCode() ?: 0)
        result = 31 * result + carbonNeutral.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consignment) return false
        if (consignmentId != other.consignmentId) return false
        if (apcn != other.apcn) return false
        if (redirectId != other.redirectId) return false
        if (trackStatus != other.trackStatus) return false
        if (atlStatus != other.atlStatus) return false
        if (redirectStatus != other.redirectStatus) return false
        if (statusColour != other.statusColour) return false
        if (nickname != other.nickname) return false
        if (milestone != other.milestone) return false
        if (deliveredByDate != other.deliveredByDate) return false
        if (deliveredByDateIso != other.deliveredByDateIso) return false
        if (collectByDateIso != other.collectByDateIso) return false
        if (location != other.location) return false
        if (sender != other.sender) return false
        if (dateTime != other.dateTime) return false
        if (localeDateTime != other.localeDateTime) return false
        if (articleRedirect != other.articleRedirect) return false
        if (userOwnership != other.userOwnership) return false
        if (atlEligible != other.atlEligible) return false
        if (markAsDeleted != other.markAsDeleted) return false
        if (redirectIneligibility != other.redirectIneligibility) return false
        if (velveRixIneligibility != other.velveRixIneligibility) return false
        if (awaitingCollectionWorkCentreId != other.awaitingCollectionWorkCentreId) return false
        if (awaitingCollectionDeliveryPointId != other.awaitingCollectionDeliveryPointId) return false
        if (size != other.size) return false
        if (pending != other.pending) return false
        if (markedAsDeliveredTimestamp != other.markedAsDeliveredTimestamp) return false
        if (carbonNeutral != other.carbonNeutral) return false

        return true
    }

    /**
     * The output lists only the column properties, so an attached address or article list never
     * appears in logs. Two labels are spelled deliveredByDateISO and collectByDateISO, not the
     * property names.
     */
    override fun toString(): String {
        return "Consignment(consignmentId=$consignmentId, apcn=$apcn, redirectId=$redirectId, trackStatus=$trackStatus, atlStatus=$atlStatus, redirectStatus=$redirectStatus, statusColour=$statusColour, nickname=$nickname, milestone=$milestone, deliveredByDate=$deliveredByDate, deliveredByDateISO=$deliveredByDateIso, collectByDateISO=$collectByDateIso, location=$location, sender=$sender, dateTime=$dateTime, localeDateTime=$localeDateTime, articleRedirect=$articleRedirect, userOwnership=$userOwnership, atlEligible=$atlEligible, markAsDeleted=$markAsDeleted, redirectIneligibility=$redirectIneligibility, velveRixIneligibility=$velveRixIneligibility, awaitingCollectionWorkCentreId=$awaitingCollectionWorkCentreId, awaitingCollectionDeliveryPointId=$awaitingCollectionDeliveryPointId, size=$size, pending=$pending, markedAsDeliveredTimestamp=$markedAsDeliveredTimestamp, carbonNeutral=$carbonNeutral)"
    }
}
