/*
 * Detail is the Room row for one article's tracking details, keyed by detailId, with articleId and
 * dateRevised always present. When Gson parses the class, deliveredByDate goes through the named
 * adapter. The @Ignore properties, such as milestones, events, addresses and delivery summary, are
 * not stored in this table and start as null. Other code must attach them after a load. toString,
 * hashCode and equals all work on the column properties only.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * Columns come from the constructor, and detailId is a caller-supplied Long, not a generated key.
 * This means inserting two details with the same detailId targets the same row.
 */
@Entity
class Detail(
    @PrimaryKey
    val detailId: Long,
    var articleId: String,
    val consignmentId: String?,
    val articleType: String?,
    val sender: String?,
    val accessCode: String?,
    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    val deliveredByDate: Date?,
    val deliveredByDateIso: String?,
    val estimatedDeliveryDateEligible: Boolean?,
    val collectByDateIso: String?,
    val dateRevised: Boolean,
    val redirectStatus: String?,
    val displayEstimatorLink: Boolean?,
    val extendedDescription: String?,
    val toolTipText: String?,
    val hasNotification: Boolean?
) {
    @Ignore
    var timeWindow: TimeWindow? = null

    @Ignore
    var milestones: List<Milestone>? = null

    @Ignore
    var events: List<Event>? = null

    @Ignore
    var articleMeasurement: ArticleMeasurement? = null

    @Ignore
    var address: Address? = null

    @Ignore
    var fromAddress: FromAddress? = null

    @Ignore
    var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null

    @Ignore
    var signatureOnDelivery: SignatureOnDelivery? = null

    @Ignore
    var collectionInstruction: CollectionInstruction? = null

    @Ignore
    var internationalTracking: InternationalTracking? = null

    @Ignore
    var deliverySummary: DeliverySummary? = null

    /**
     * Only column properties are printed, and the ISO date labels are written in upper case.
     * Attached objects such as events or addresses never appear.
     */
    override fun toString(): String {
        return "Detail(detailId=$detailId, articleId=$articleId, consignmentId=$consignmentId, articleType=$articleType, sender=$sender, accessCode=$accessCode, deliveredByDate=$deliveredByDate, deliveredByDateISO=$deliveredByDateIso, estimatedDeliveryDateEligible=$estimatedDeliveryDateEligible, collectByDateISO=$collectByDateIso, dateRevised=$dateRevised, redirectStatus=$redirectStatus, displayEstimatorLink=$displayEstimatorLink, extendedDescription=$extendedDescription, toolTipText=$toolTipText, hasNotification=$hasNotification)"
    }

    override fun hashCode(): Int {
        var result = detailId.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + (consignmentId?.hashCode() ?: 0)
        result = 31 * result + (articleType?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (accessCode?.hashCode() ?: 0)
        result = 31 * result + (deliveredByDate?.hashCode() ?: 0)
        result = 31 * result + (deliveredByDateIso?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryDateEligible?.hashCode() ?: 0)
        result = 31 * result + (collectByDateIso?.hashCode() ?: 0)
        result = 31 * result + dateRevised.hashCode()
        result = 31 * result + (redirectStatus?.hashCode() ?: 0)
        result = 31 * result + (displayEstimatorLink?.hashCode() ?: 0)
        result = 31 * result + (extendedDescription?.hashCode() ?: 0)
        result = 31 * result + (toolTipText?.hashCode() ?: 0)
        result = 31 * result + (hasNotification?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Detail) return false

        if (detailId != other.detailId) return false
        if (articleId != other.articleId) return false
        if (consignmentId != other.consignmentId) return false
        if (articleType != other.articleType) return false
        if (sender != other.sender) return false
        if (accessCode != other.accessCode) return false
        if (deliveredByDate != other.deliveredByDate) return false
        if (deliveredByDateIso != other.deliveredByDateIso) return false
        if (estimatedDeliveryDateEligible != other.estimatedDeliveryDateEligible) return false
        if (collectByDateIso != other.collectByDateIso) return false
        if (dateRevised != other.dateRevised) return false
        if (redirectStatus != other.redirectStatus) return false
        if (displayEstimatorLink != other.displayEstimatorLink) return false
        if (extendedDescription != other.extendedDescription) return false
        if (toolTipText != other.toolTipText) return false
        if (hasNotification != other.hasNotification) return false

        return true
    }
}
