/*
 * Holds the tracking detail for one article as a mutable data class that implements Detail and
 * Parcelable, so Gson can fill it (deliveredByDate goes through EpochAEDTJsonDateTypeAdapter) and
 * Android can pass it between components. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR wraps that constructor for the platform. Nullable Long
 * and Boolean fields and the two lists carry a leading 1/0 presence flag, while nested objects go
 * through writeValue/readValue. currentMilestone picks the milestone whose status is "Current",
 * ignoring case, and otherwise falls back to pendingMilestone().
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcel
import android.os.Parcelable
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * Every constructor parameter has a default, null except dateRevised which is false, so on the JVM
 * the class also gets a no-argument constructor and any subset of fields can be set by name.
 */
data class DetailImpl(
    override var detailId: Long? = null,
    override var articleId: String? = null,
    override var consignmentId: String? = null,
    override var articleType: String? = null,
    override var sender: String? = null,
    override var address: Address? = null,
    override var previousDelivery: Address? = null,
    override var fromAddress: Address? = null,
    override var accessCode: String? = null,
    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    override var deliveredByDate: Date? = null,
    override var deliveredByDateISO: String? = null,
    override var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null,
    override var estimatedDeliveryDateEligible: Boolean? = null,
    override var collectByDateISO: String? = null,
    override var dateRevised: Boolean = false,
    override var redirectStatus: String? = null,
    override var displayEstimatorLink: Boolean? = null,
    override var extendedDescription: String? = null,
    override var toolTipText: String? = null,
    override var events: MutableList<Event>? = null,
    override var milestones: List<Milestone>? = null,
    override var hasNotification: Boolean? = null,
    override var measurements: ArticleMeasurement? = null,
    override var internationalTracking: InternationalTracking? = null,
    override var signatureOnDelivery: SignatureOnDelivery? = null,
    override var collectionInstruction: CollectionInstruction? = null,
    override var deliverySummary: DeliverySummary? = null,
    override var timeWindow: TimeWindow? = null
) : Detail, Parcelable {
    
    // Each read must line up with the matching write in writeToParcel. Adding, removing or
    // reordering a field on only one side shifts every later read. For example, detailId 42 is
    // written as 1 then 42, while a null detailId is a single 0, so no Long is read after it.
    constructor(parcel: Parcel) : this(
        parcel.let {
            (if (it.readInt() == 0) null else it.readLong())
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(DetailImpl::class.java.classLoader) as Address?,
        parcel.readValue(DetailImpl::class.java.classLoader) as Address?,
        parcel.readValue(DetailImpl::class.java.classLoader) as Address?,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readValue(DetailImpl::class.java.classLoader) as EstimatedDeliveryDateRange?,
        parcel.let {
            (if (it.readInt() == 0) null else it.readInt() != 0)
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.let {
            (if (it.readInt() == 0) null else it.readInt() != 0)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            (if (it.readInt() == 0) null else (0 until it.readInt()).mapTo(arrayListOf<Event>()) {
                // Reads exactly the count written after the presence flag. Flag 1 then size 3
                // reads three values into an ArrayList, and flag 1 with size 0 gives an empty list
                // rather than null.
                parcel.readValue(DetailImpl::class.java.classLoader) as Event
            })
        },
        parcel.let {
            (if (it.readInt() == 0) null else (0 until it.readInt()).mapTo(arrayListOf<Milestone>()) {
                // Milestones use the same flag, size and values scheme as events, so null and
                // empty lists stay distinct after a round trip.
                parcel.readValue(DetailImpl::class.java.classLoader) as Milestone
            })
        },
        parcel.let {
            (if (it.readInt() == 0) null else it.readInt() != 0)
        },
        parcel.readValue(DetailImpl::class.java.classLoader) as ArticleMeasurement?,
        parcel.readValue(DetailImpl::class.java.classLoader) as InternationalTracking?,
        parcel.readValue(DetailImpl::class.java.classLoader) as SignatureOnDelivery?,
        parcel.readValue(DetailImpl::class.java.classLoader) as CollectionInstruction?,
        parcel.readValue(DetailImpl::class.java.classLoader) as DeliverySummary?,
        parcel.readValue(DetailImpl::class.java.classLoader) as TimeWindow?)

    // Returns the first milestone whose status matches "Current" ignoring case. For statuses
    // ["Done", "CURRENT", "current"] it returns the second entry. With no match, an empty list or
    // a null list, the result is whatever pendingMilestone() gives.
    override val currentMilestone: Milestone
        get() {
        // When milestones is null, size is null, which is not 0, so this branch runs; forEach on
        // null does nothing and the getter falls through to pendingMilestone().
        return if (milestones?.size != 0) {
            milestones?.forEach {
                // The literal is the receiver, so a null status simply compares as not equal
                // instead of throwing.
                if ("Current".equals(it.status, true))
                    // This return leaves the getter itself, not just the inline forEach lambda, so
                    // scanning stops at the first match.
                    return it
            }
            pendingMilestone()
        } else {
            pendingMilestone()
        }
    }

    // Zero declares that the parcelled content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Compares all 28 constructor properties in declaration order. Only another DetailImpl can be
    // equal. These hand-written overrides replace the generated data-class ones, so a new property
    // must be added here, in hashCode and in toString.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DetailImpl) {
            if (detailId != other.detailId) return false
            if (articleId != other.articleId) return false
            if (consignmentId != other.consignmentId) return false
            if (articleType != other.articleType) return false
            if (sender != other.sender) return false
            if (address != other.address) return false
            if (previousDelivery != other.previousDelivery) return false
            if (fromAddress != other.fromAddress) return false
            if (accessCode != other.accessCode) return false
            if (deliveredByDate != other.deliveredByDate) return false
            if (deliveredByDateISO != other.deliveredByDateISO) return false
            if (estimatedDeliveryDateRange != other.estimatedDeliveryDateRange) return false
            if (estimatedDeliveryDateEligible != other.estimatedDeliveryDateEligible) return false
            if (collectByDateISO != other.collectByDateISO) return false
            if (dateRevised != other.dateRevised) return false
            if (redirectStatus != other.redirectStatus) return false
            if (displayEstimatorLink != other.displayEstimatorLink) return false
            if (extendedDescription != other.extendedDescription) return false
            if (toolTipText != other.toolTipText) return false
            // Lists compare element by element and in order, so the same events in a different
            // order make the objects unequal.
            if (events != other.events) return false
            if (milestones != other.milestones) return false
            if (hasNotification != other.hasNotification) return false
            if (measurements != other.measurements) return false
            if (internationalTracking != other.internationalTracking) return false
            if (signatureOnDelivery != other.signatureOnDelivery) return false
            if (collectionInstruction != other.collectionInstruction) return false
            if (deliverySummary != other.deliverySummary) return false
            if (timeWindow != other.timeWindow) return false
            return true
        }
        return false
    }

    // Folds the same 28 properties as equals with a multiplier of 31, counting null as 0, so equal
    // objects hash equally. With every field null and dateRevised true, the value is 1231 (Boolean
    // true's hash), then multiplied by 31 thirteen more times, with Int overflow wrapping. The
    // properties are vars, so mutating an instance changes its hash while it sits in a hashed
    // collection.
    override fun hashCode(): Int {
        var result = detailId?.hashCode() ?: 0
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (consignmentId?.hashCode() ?: 0)
        result = 31 * result + (articleType?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (previousDelivery?.hashCode() ?: 0)
        result = 31 * result + (fromAddress?.hashCode() ?: 0)
        result = 31 * result + (accessCode?.hashCode() ?: 0)
        result = 31 * result + (deliveredByDate?.hashCode() ?: 0)
        result = 31 * result + (deliveredByDateISO?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryDateRange?.hashCode() ?: 0)
        result = 31 * result + (estimatedDeliveryDateEligible?.hashCode() ?: 0)
        result = 31 * result + (collectByDateISO?.hashCode() ?: 0)
        result = 31 * result + dateRevised.hashCode()
        result = 31 * result + (redirectStatus?.hashCode() ?: 0)
        result = 31 * result + (displayEstimatorLink?.hashCode() ?: 0)
        result = 31 * result + (extendedDescription?.hashCode() ?: 0)
        result = 31 * result + (toolTipText?.hashCode() ?: 0)
        result = 31 * result + (events?.hashCode() ?: 0)
        result = 31 * result + (milestones?.hashCode() ?: 0)
        result = 31 * result + (hasNotification?.hashCode() ?: 0)
        result = 31 * result + (measurements?.hashCode() ?: 0)
        result = 31 * result + (internationalTracking?.hashCode() ?: 0)
        result = 31 * result + (signatureOnDelivery?.hashCode() ?: 0)
        result = 31 * result + (collectionInstruction?.hashCode() ?: 0)
        result = 31 * result + (deliverySummary?.hashCode() ?: 0)
        result = 31 * result + (timeWindow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailImpl(detailId=$detailId, articleId=$articleId, consignmentId=$consignmentId, articleType=$articleType, sender=$sender, address=$address, previousDelivery=$previousDelivery, fromAddress=$fromAddress, accessCode=$accessCode, deliveredByDate=$deliveredByDate, deliveredByDateISO=$deliveredByDateISO, estimatedDeliveryDateRange=$estimatedDeliveryDateRange, estimatedDeliveryDateEligible=$estimatedDeliveryDateEligible, collectByDateISO=$collectByDateISO, dateRevised=$dateRevised, redirectStatus=$redirectStatus, displayEstimatorLink=$displayEstimatorLink, extendedDescription=$extendedDescription, toolTipText=$toolTipText, events=$events, milestones=$milestones, hasNotification=$hasNotification, measurements=$measurements, internationalTracking=$internationalTracking, signatureOnDelivery=$signatureOnDelivery, collectionInstruction=$collectionInstruction, deliverySummary=$deliverySummary, timeWindow=$timeWindow)"
    }

    // Writes fields in the same order the Parcel constructor reads them. The flags argument is not
    // used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // let returns Unit after writeLong, which is non-null, so the elvis writeInt(0) runs
            // only when detailId is null.
            detailId?.let{
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(articleId)
            writeString(consignmentId)
            writeString(articleType)
            writeString(sender)
            writeValue(address)
            writeValue(previousDelivery)
            writeValue(fromAddress)
            writeString(accessCode)
            // A Date is Serializable, so it is written whole and read back with readSerializable.
            // A null date round-trips as null.
            writeSerializable(deliveredByDate)
            writeString(deliveredByDateISO)
            writeValue(estimatedDeliveryDateRange)
            estimatedDeliveryDateEligible?.let {
                writeInt(1)
                // A nullable Boolean takes two ints when present: true writes 1, 1 and false
                // writes 1, 0, while null writes a single 0.
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(collectByDateISO)
            // dateRevised cannot be null, so it takes one int with no presence flag, which matches
            // the single readInt() != 0 in the reader.
            writeInt(if (dateRevised) 1 else 0)
            writeString(redirectStatus)
            displayEstimatorLink?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(extendedDescription)
            writeString(toolTipText)
            // Writes flag 1, then the size, then each element through writeValue. A null list
            // writes only 0.
            events?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeValue(it)
                }
            } ?: writeInt(0)
            milestones?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeValue(it)
                }
            } ?: writeInt(0)
            hasNotification?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // writeValue tags each object with its type. The reader restores it with readValue
            // using this class's class loader, and null values round-trip as null.
            writeValue(measurements)
            writeValue(internationalTracking)
            writeValue(signatureOnDelivery)
            writeValue(collectionInstruction)
            writeValue(deliverySummary)
            writeValue(timeWindow)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailImpl> = object : Parcelable.Creator<DetailImpl> {
            override fun createFromParcel(parcel: Parcel): DetailImpl {
                return DetailImpl(parcel)
            }

            override fun newArray(size: Int): Array<DetailImpl?> {
                // The platform fills the slots later, so the array starts with every element null.
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the given instance unchanged, with no copy and no conversion.
         */
        fun transform(detail: Detail): Detail {
            return detail
        }
    }
}
