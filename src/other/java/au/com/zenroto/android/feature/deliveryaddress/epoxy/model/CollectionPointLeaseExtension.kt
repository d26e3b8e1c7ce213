/*
 * Gives the PO box's message view type only when the address flags itself as a PO box; otherwise
 * null, which makes the address item hide its lease panel.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import au.com.zenroto.android.feature.base.view.MessageViewType
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.pobox.extension.toMessageViewType

fun POBoxAddress.getLeaseRenewViewType(): MessageViewType? {
    if (isPostOfficeBox) {
        return toMessageViewType()
    }
    return null
}
