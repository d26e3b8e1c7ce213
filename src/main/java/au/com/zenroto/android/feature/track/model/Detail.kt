/*
 * Holds one tracked article's delivery details and moves them between Android components by
 * hand-written Parcelable code, alongside Gson mapping from JSON. writeToParcel and
 * CREATOR.createFromParcel must read and write the fields in exactly the same order, because a
 * Parcel carries no field names. Most nullable fields are preceded by an int presence flag, 0 for
 * null and 1 for present. Fields sent with writeValue or writeSerializable carry their own null
 * marker and have no flag. currentMilestone reads the milestones list and picks the one marked
 * current.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcel
import android.os.Parcelable
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a mutable constructor parameter with a null or false default. Gson can fill
 * any subset of them, and the data-class equality covers all of them.
 */
data class Detail(
    var detailId: Long? = null,
    var articleId: String? = null,
    var consignmentId: String? = null,
    var articleType: String? = null,
    var sender: String? = null,
    var address: Address? = null,
    var previousDelivery: Address? = null,
    var fromAddress: Address? = null,
    var accessCode: String? = null,

    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    var deliveredByDate: Date? = null,

    var deliveredByDateISO: String? = null,
    var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null,
    var estimatedDeliveryDateEligible: Boolean? = null,
    var collectByDateISO: String? = null,
    var dateRevised: Boolean = false,
    var redirectStatus: String? = null,
    var displayEstimatorLink: Boolean? = null,
    var extendedDescription: String? = null,
    var toolTipText: String? = null,
    var events: MutableList<Event>? = null,
    var milestones: MutableList<Milestone>? = null,
    var hasNotification: Boolean? = null,
    var measurements: ArticleMeasurement? = null,
    var internationalTracking: InternationalTracking? = null,
    var signatureOnDelivery: SignatureOnDelivery? = null,
    var collectionInstruction: CollectionInstruction? = null,
    var deliverySummary: DeliverySummary? = null,
    var timeWindow: TimeWindow? = null
) : Parcelable {

    /**
     * Each branch writes a presence flag and then the value. For example, a null detailId writes
     * just 0, while 42 writes 1 and then the long 42. A field added here must be read at the same
     * position in createFromParcel, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (detailId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(detailId!!)
        }
        dest.writeString(articleId)
        dest.writeString(consignmentId)
        dest.writeString(articleType)
        dest.writeString(sender)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address!!.writeToParcel(dest, flags)
        }
        if (previousDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            previousDelivery!!.writeToParcel(dest, flags)
        }
        if (fromAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fromAddress!!.writeToParcel(dest, flags)
        }
        dest.writeString(accessCode)
        // writeSerializable handles null itself, so no flag is written before the date.
        dest.writeSerializable(deliveredByDate)
        dest.writeString(deliveredByDateISO)
        if (estimatedDeliveryDateRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            estimatedDeliveryDateRange!!.writeToParcel(dest, flags)
        }
        if (estimatedDeliveryDateEligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            dest.writeInt(if (estimatedDeliveryDateEligible!!) 1 else 0)
        }
        dest.writeString(collectByDateISO)
        // dateRevised is non-null, so it needs only one int with no presence flag.
        dest.writeInt(if (dateRevised) 1 else 0)
        dest.writeString(redirectStatus)
        if (displayEstimatorLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (displayEstimatorLink!!) 1 else 0)
        }
        dest.writeString(extendedDescription)
        dest.writeString(toolTipText)
        // After the flag comes the element count. Each Event then writes itself with no per-item
        // marker, so the reader must call Event.CREATOR exactly that many times.
        if (events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(events!!.size)
            events?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (milestones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(milestones!!.size)
            // Milestones go through writeValue, which tags each value with its type. The reader
            // therefore needs readValue and a class loader, not a CREATOR call.
            milestones?.forEach { dest.writeValue(it) }
        }
        if (hasNotification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNotification!!) 1 else 0)
        }
        // writeValue records null on its own, so measurements, signatureOnDelivery and
        // collectionInstruction skip the presence flag.
        dest.writeValue(measurements)
        if (internationalTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            internationalTracking!!.writeToParcel(dest, flags)
        }
        dest.writeValue(signatureOnDelivery)
        dest.writeValue(collectionInstruction)
        if (deliverySummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliverySummary!!.writeToParcel(dest, flags)
        }
        if (timeWindow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timeWindow!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is recomputed on every access. It returns the first milestone whose status equals
     * "Current" ignoring case, so statuses ["Complete", "current"] yield the second. A null list,
     * an empty list or no match falls back to pendingMilestone().
     */
    val currentMilestone: Milestone
        get() {
            if (milestones == null || milestones!!.size == 0) {
                return pendingMilestone()
            }
            for (milestone in milestones!!) {
                if ("Current".equals(milestone.status, ignoreCase = true)) {
                    return milestone
                }
            }
            return pendingMilestone()
        }

    /**
     * The companion is named CREATOR so the Android framework can find it when unparcelling
     * Detail.
     */
    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // A flag of 0 means null. Otherwise the long that follows is the id, mirroring the
            // write side.
            val detailId = if (parcel.readInt() == 0) null else parcel.readLong()
            val articleId = parcel.readString()
            val consignmentId = parcel.readString()
            val articleType = parcel.readString()
            val sender = parcel.readString()
            val address = if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel)
            val previousDelivery = if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel)
            val fromAddress = if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel)
            val accessCode = parcel.readString()
            // The cast to Date? keeps a null that was written by writeSerializable.
            val deliveredByDate = parcel.readSerializable() as Date?
            val deliveredByDateISO = parcel.readString()
            val estimatedDeliveryDateRange =
                if (parcel.readInt() == 0) null else EstimatedDeliveryDateRange.CREATOR.createFromParcel(parcel)
            // Reads the flag first, then the value. The pair 1, 0 gives false, and a lone 0 gives
            // null.
            val estimatedDeliveryDateEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val collectByDateISO = parcel.readString()
            val dateRevised = parcel.readInt() != 0
            val redirectStatus = parcel.readString()
            val displayEstimatorLink = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val extendedDescription = parcel.readString()
            val toolTipText = parcel.readString()
            val events = if (parcel.readInt() == 0) null else {
                // The list is sized by the count read just before the elements.
                ArrayList<Event>().apply { repeat(parcel.readInt()) { add(Event.CREATOR.createFromParcel(parcel)) } }
            }
            val milestones = if (parcel.readInt() == 0) null else {
                // Each element is cast to a non-null Milestone because writeValue wrote one per
                // item.
                ArrayList<Milestone>().apply { repeat(parcel.readInt()) { add(parcel.readValue(Detail::class.java.classLoader) as Milestone) } }
            }
            val hasNotification = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val measurements = parcel.readValue(Detail::class.java.classLoader) as ArticleMeasurement?
            val internationalTracking = if (parcel.readInt() == 0) null else InternationalTracking.CREATOR.createFromParcel(parcel)
            val signatureOnDelivery = parcel.readValue(Detail::class.java.classLoader) as SignatureOnDelivery?
            val collectionInstruction = parcel.readValue(Detail::class.java.classLoader) as CollectionInstruction?
            val deliverySummary = if (parcel.readInt() == 0) null else parcelableCreator<DeliverySummary>().createFromParcel(parcel)
            val timeWindow = if (parcel.readInt() == 0) null else TimeWindow.CREATOR.createFromParcel(parcel)
            // The arguments are positional and follow the constructor's parameter order.
            // Reordering the constructor parameters would silently misassign fields of the same
            // type.
            return Detail(
                detailId, articleId, consignmentId, articleType, sender, address, previousDelivery,
                fromAddress, accessCode, deliveredByDate, deliveredByDateISO, estimatedDeliveryDateRange,
                estimatedDeliveryDateEligible, collectByDateISO, dateRevised, redirectStatus, displayEstimatorLink,
                extendedDescription, toolTipText, events, milestones, hasNotification, measurements,
                internationalTracking, signatureOnDelivery, collectionInstruction, deliverySummary, timeWindow
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
    }
}
