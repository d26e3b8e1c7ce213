/*
 * Maps a PO box address to its lease renewal message type, returning null whenever isPostOfficeBox
 * returns false.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import au.com.zenroto.android.feature.base.ui.view.MessageViewType
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.pobox.ui.toMessageViewType

fun POBoxAddress.getLeaseRenewViewType(): MessageViewType? {
    if (isPostOfficeBox()){
        return toMessageViewType()
    }
    return null
}
