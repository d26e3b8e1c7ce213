/*
 * Converts consignment domain objects into wear models. toWearTrackItem copies the id, nickname,
 * status, sender, size, address and latest event details, and builds one QR code for each access
 * code using the stored access token. mapToTrackList blocks until the source completes and maps
 * its last emitted list, while mapToTrackItem blocks for the first emission. Both injected fields
 * must be set before any consignment with access codes is mapped.
 */
package au.com.zenroto.android.feature.track.util

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.formattedAddress
import au.com.zenroto.android.feature.wear.qr.model.QrCode
import au.com.zenroto.android.feature.wear.track.model.WearTrackItem
import au.com.zenroto.android.feature.wear.track.model.WearTrackList
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WearTrackMapper {

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    /**
     * Each access code is paired with a value that qrCodeUtil generates from the current access
     * token and that code. No access codes gives an empty list.
     */
    private fun toWearTrackItem(consignment: Consignment): WearTrackItem {
        val qrCodes = ArrayList<QrCode>()
        consignment.accessCodes?.forEach {
            qrCodes.add(
                QrCode(
                    it,
                    qrCodeUtil.generateMyPostIdWithPIN(credentialStore.getAccessToken(), it)
                )
            )
        }

        val trackItem = WearTrackItem()
        trackItem.trackingId = consignment.id
        trackItem.alias = consignment.nickname
        trackItem.status = consignment.milestoneStatus
        trackItem.sender = consignment.sender
        trackItem.size = consignment.size
        trackItem.addressee = consignment.address?.addressee
        trackItem.addressLine = consignment.address?.formattedAddress
        trackItem.qrCodes = qrCodes
        // Without a latest event, the time and location fields keep WearTrackItem's defaults.
        consignment.latestEvent?.let {
            trackItem.localDateTime = it.localeDateTime
            trackItem.date = Date(it.dateTime)
            trackItem.location = it.location
        }
        return trackItem
    }

    fun mapToTrackList(trackItems: Observable<List<Consignment>>): WearTrackList {
        System.currentTimeMillis()
        // Blocks the caller until the source completes. If it completes without emitting, this is
        // null and an empty WearTrackList is returned.
        val trackingIds: List<Consignment>? = trackItems.lastElement().blockingGet()

        // Each consignment is mapped in source order and collected into a single seed ArrayList by
        // reduce.
        return if (trackingIds.isNullOrEmpty()) WearTrackList()
        else Observable.fromIterable(trackingIds)
            .map {
                toWearTrackItem(it)
            }
            .reduce(ArrayList<WearTrackItem>(), { list, item -> list.apply { add(item) } })
            .map { trackItemList ->
                WearTrackList().apply {
                    items = trackItemList
                }
            }.blockingGet()
    }

    /**
     * Blocks until the first emission. If the source completes empty, blockingFirst throws
     * NoSuchElementException.
     */
    fun mapToTrackItem(trackedItem: Observable<Consignment>): WearTrackItem {
        return trackedItem
            .map { toWearTrackItem(it) }
            .blockingFirst()
    }

}
