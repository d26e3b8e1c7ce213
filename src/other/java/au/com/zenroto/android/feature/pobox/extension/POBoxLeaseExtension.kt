/*
 * Picks a message style from the renewal payment kind: Discount gives Info, FullRate gives
 * Warning, and a missing renewal, a missing payment or any other kind gives null.
 */
package au.com.zenroto.android.feature.pobox.extension

import au.com.zenroto.android.feature.base.view.MessageViewType
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress

fun POBoxAddress.toMessageViewType(): MessageViewType? {
    return when(leaseRenewal?.payment) {
        is LeaseRenewal.Payment.Discount -> MessageViewType.Info
        is LeaseRenewal.Payment.FullRate -> MessageViewType.Warning
        else -> null
    }
}
