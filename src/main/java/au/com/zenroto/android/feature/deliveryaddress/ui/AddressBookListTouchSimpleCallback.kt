package au.com.zenroto.android.feature.deliveryaddress.ui

import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookItemModel
import com.airbnb.epoxy.EpoxyViewHolder

class AddressBookListTouchSimpleCallback(dragDirs: Int) : AbstractItemTouchCallback(dragDirs) {

    /**
     * Returns 0 for holders that are not address book items and for items that refuse dismissal.
     * Only dismissible AddressBookItemModel rows get d.
     */
    override fun n(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is EpoxyViewHolder -> {
                viewHolder.a()
                when (viewHolder.a) {
                    is AddressBookItemModel -> {
                        viewHolder.a()
                        val model = viewHolder.a as AddressBookItemModel
                        if (!model.canDismiss()) {
                            return 0
                        }
                        d
                    }
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * Only AddressBookItemModel rows get itemDeleted; other holders are ignored.
     */
    override fun l(viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is EpoxyViewHolder -> {
                viewHolder.a()
                when (viewHolder.a) {
                    is AddressBookItemModel -> {
                        viewHolder.a()
                        (viewHolder.a as AddressBookItemModel).itemDeleted()
                    }
                }
            }
        }
    }
}
