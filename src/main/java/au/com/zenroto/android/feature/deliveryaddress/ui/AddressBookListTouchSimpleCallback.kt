/*
 * Swipe callback for the address book list: only Epoxy rows whose model is an AddressBookItemModel
 * that allows dismissal may be swiped, and a finished swipe calls itemDeleted on that model.
 * Drawing, clearing and touch start and end reporting come from AbstractItemTouchCallback.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookItemModel
import com.airbnb.epoxy.EpoxyViewHolder

class AddressBookListTouchSimpleCallback(swipeDirs: Int) : AbstractItemTouchCallback(swipeDirs) {

    /**
     * Returns 0 for holders that are not address book items and for items that refuse dismissal.
     * Only dismissible AddressBookItemModel rows get the default swipe directions.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is EpoxyViewHolder -> {
                when (viewHolder.model) {
                    is AddressBookItemModel -> {
                        val model = viewHolder.model as AddressBookItemModel
                        if (!model.canDismiss()) {
                            return 0
                        }
                        // The superclass returns the swipe directions passed to the constructor.
                        super.getSwipeDirs(recyclerView, viewHolder)
                    }
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * The direction is ignored; any swipe in an enabled direction counts as a delete.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (viewHolder) {
            is EpoxyViewHolder -> {
                when (viewHolder.model) {
                    is AddressBookItemModel -> {
                        (viewHolder.model as AddressBookItemModel).itemDeleted()
                    }
                }
            }
        }
    }
}
