/*
 * Adds address-book rules to the shared swipe drawing. n returns d only for an EpoxyViewHolder
 * whose model is an AddressBookItemModel with canDismiss() true, and returns 0 in every other
 * case. m calls itemDeleted() on such a model.
 */
package au.com.zenroto.android.feature.deliveryaddress

import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.AddressBookItemModel
import com.airbnb.epoxy.EpoxyViewHolder

class AddressBookListTouchSimpleCallback(dragDirs: Int) : AbstractItemTouchCallback(dragDirs) {

    override fun n(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when(viewHolder) {
            is EpoxyViewHolder -> {
                when (viewHolder.getModel()) {
                    is AddressBookItemModel -> {
                        // With canDismiss() false the result is 0, the same as for a row that is
                        // not an address book item.
                        when ((viewHolder.getModel() as AddressBookItemModel).canDismiss()) {
                            false -> 0
                            else -> {
                                d
                            }
                        }
                    }
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * Holders that are not Epoxy holders, and other model types, are ignored.
     */
    override fun m(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is EpoxyViewHolder) {
            if (viewHolder.getModel() is AddressBookItemModel) {
                (viewHolder.getModel() as AddressBookItemModel).itemDeleted()
            }
        }
    }
}
