/*
 * Models one tracked item for the wear side as a mutable, parcelable communication object, ordered
 * by passing status, date and alias-or-tracking-id to TrackStatusUtil.compareTo.
 */
package au.com.zenroto.android.feature.wear.track.model

import android.os.Parcel
import android.os.Parcelable

import au.com.zenroto.android.feature.track.helper.TrackStatusUtil
import au.com.zenroto.android.feature.wear.model.WearCommunicationObject
import au.com.zenroto.android.feature.wear.qr.model.QrCode

import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * Parcelize writes only primary constructor properties, so the derived aliasOrTrackingId is never
 * parcelled.
 */
@Parcelize
data class WearTrackItem(
    var trackingId: String? = null,
    var alias: String? = null,
    var status: String? = null,
    @Deprecated("")
    var date: Date? = null,
    var localDateTime: String? = null,
    var location: String? = null,
    var sender: String? = null,
    var addressee: String? = null,
    var addressLine: String? = null,
    var eta: Long? = null,
    var qrCodes: List<QrCode>? = null,
    var size: Int = 0
) : WearCommunicationObject(), Comparable<WearTrackItem>, Parcelable {

    /**
     * The deprecated date still feeds ordering, and an item whose alias is null or empty compares
     * by its tracking id.
     */
    override fun compareTo(other: WearTrackItem) = TrackStatusUtil.compareTo(status, other.status, date, other.date, aliasOrTrackingId, other.aliasOrTrackingId)

    // Falls back to the tracking id when no alias has been set.
    private val aliasOrTrackingId: String?
        get() = if (alias.isNullOrEmpty()) trackingId else alias

}
