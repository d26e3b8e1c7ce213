/*
 * Converts consignments into the watch-side tracking models. toWearTrackItem copies display fields
 * and builds one QR code per non-null access code using the injected helpers. It also takes time
 * and location from the latest event. The observable-based methods block the calling thread until
 * the source yields, then map through toWearTrackItem. Both injected fields must be set before any
 * mapping, or the lateinit access throws.
 */
package au.com.zenroto.android.feature.track.data.util

import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.getFormattedAddress
import au.com.zenroto.android.feature.wear.qr.model.QrCode
import au.com.zenroto.android.feature.wear.track.model.WearTrackItem
import au.com.zenroto.android.feature.wear.track.model.WearTrackList

import io.reactivex.rxjava3.core.Observable

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class WearTrackMapper {

  @Inject
  lateinit var qrCodeUtil: QRCodeUtil
  @Inject
  lateinit var credentialStore: APCredentialStore

  /**
   * Map [Consignment] to [WearTrackItem].
   *
   * @param consignment the consignment to map
   */
  fun toWearTrackItem(consignment: Consignment) : WearTrackItem {
    val list = ArrayList<QrCode>()
    // Null codes are skipped, and a consignment with no codes gets an empty list. Every code is
    // paired with the same customer number.
    consignment.accessCodes?.filterNotNull()?.forEach {
      val qrPin = qrCodeUtil.generateMyPostIdWithPIN(credentialStore.getCustNr(), it)
      list.add(QrCode(it, qrPin))
    }

    // The item label lets the location line inside the event's apply target this item, since there
    // a bare location means the event's own.
    return WearTrackItem().apply item@{
      trackingId = consignment.id
      alias = consignment.nickname
      status = consignment.milestoneStatus
      sender = consignment.sender
      size = consignment.size
      addressee = consignment.address?.addressee
      addressLine = consignment.address?.getFormattedAddress()
      qrCodes = list

      // Without a latest event, localDateTime, date and location keep the WearTrackItem defaults.
      // dateTime is passed to Date as epoch milliseconds.
      consignment.latestEvent?.apply {
        localDateTime = this.localeDateTime
        date = Date(this.dateTime)
        this@item.location = this.location
    }
  }
}

  /**
   * Map list of [Consignment] to [WearTrackList].
   *
   * @param observable the observable which returns list of [Consignment]
   */
  fun toWearTrackList(observable: Observable<List<Consignment>>) : WearTrackList {
    System.currentTimeMillis()

    // Waits for the source to complete and takes its last list. A source that completes empty
    // gives null, which is handled the same as an empty list.
    val parcelItems = observable.lastElement().blockingGet()
    if (parcelItems.isNullOrEmpty()) {
      return WearTrackList()
    }

    // Items keep the input order because they are added to one list in sequence.
    return Observable.fromIterable(parcelItems)
            .map { toWearTrackItem(it) }
            .reduce(ArrayList<WearTrackItem>()) { list, item ->
              list.add(item)
              list
            }
            .map { WearTrackList().apply { items = it } }
            .blockingGet()
  }

  /**
   * Blocks until the first consignment arrives. If the source completes without emitting,
   * blockingFirst throws NoSuchElementException.
   */
  fun firstWearTrackItem(observable: Observable<Consignment>): WearTrackItem {
    return observable.map { toWearTrackItem(it) }
            .blockingFirst()
  }
}
