package au.com.zenroto.android.feature.pobox.ui

import au.com.zenroto.android.feature.base.ui.view.MessageViewType
import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress

/**
 * Converts a [POBoxAddress] into a view-specific [MessageViewType].
 *
 * @return [MessageViewType] or null if message view is not needed.
 */
fun POBoxAddress.toMessageViewType(): MessageViewType? {
    // A null leaseRenewal or payment, or any other payment subtype, yields null so no message view
    // is shown.
    return when (leaseRenewal?.payment) {
        is LeaseRenewal.Payment.Discount -> MessageViewType.Info.instance
        is LeaseRenewal.Payment.FullRate -> MessageViewType.Warning.instance
        else -> null
    }
}
