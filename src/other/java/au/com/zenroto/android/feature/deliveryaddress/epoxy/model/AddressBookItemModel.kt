/*
 * Renders one address-book entry as a card in an Epoxy list; the annotation processor generates
 * AddressBookItemModel_, whose setters fill the attributes below. The holder looks up its views
 * once in bindView, then bind writes the title, subtitle, divider, margins and lease panel and
 * wires taps to itemCallback. Swipe handling outside this class can ask canDismiss and report
 * progress through dismissTouchStart, dismissTouchEnd and itemDeleted, which all forward to the
 * same callback.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.navigationview.ListItemView
import au.com.zenroto.android.feature.base.view.MessageViewType
import au.com.zenroto.android.feature.base.view.SmallMessagePanelView
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AddressBookItemModel : EpoxyModelWithHolder<AddressBookItemModel.AddressBookItemItemHolder>() {

    @EpoxyAttribute
    lateinit var itemCallback: AddressBookCallback

    /**
     * AddressBookItemModel_ diffs attributes with equals and hashCode, and the wrapper is a plain
     * class, so a new wrapper instance counts as a change even for an equal collection point.
     */
    @EpoxyAttribute
    lateinit var collectionPointWrapper: CollectionPointEpoxyWrapper
    val collectionPoint get() = collectionPointWrapper.collectionPoint

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var address: String? = null

    @EpoxyAttribute
    var topMargin: Int = 0

    @EpoxyAttribute
    var bottomMargin: Int = 0

    @EpoxyAttribute
    var showDivider: Boolean = false

    /**
     * Only entries that are neither residential nor a PO box may be swiped away.
     */
    fun canDismiss() = collectionPoint.isResidentialAddress.not() && collectionPoint.isPostOfficeBox.not()

    fun dismissTouchStart() = itemCallback.onAddressAdded()
    fun dismissTouchEnd() = itemCallback.onCancel2()
    fun itemDeleted() = itemCallback.onCollectionPointRemoved(collectionPoint)

    override fun bind(holder: AddressBookItemItemHolder) {
        holder.itemView.setTitle(name)
        holder.itemView.setSubTitle(address)
        // Cleared on every bind so the item view draws no background of its own inside the card.
        holder.itemView.background = null
        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        holder.cardView.setOnClickListener { itemCallback.onCollectionPointSelected(collectionPoint) }
        // Returning true consumes the long press, so the normal click listener does not also fire.
        holder.cardView.setOnLongClickListener {
            itemCallback.showCollectionPoint(true, collectionPoint)
            true
        }

        // New params on each bind, so a recycled card never keeps the margins of a previous item.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, topMargin, 0, bottomMargin)
        holder.cardView.layoutParams = params

        // Negative padding of half each margin, truncated toward zero; for example topMargin 16
        // and bottomMargin 15 give paddings of -8 and -7.
        holder.clipForeground.setPadding(0, (topMargin * -1) / 2, 0, (bottomMargin * -1) / 2)

        val viewModel = collectionPoint
        with(holder.leaseRenewalStatusView) {
            // Only PO box addresses can show the panel: Info shows the lease-due text, Warning the
            // overdue text, and any other type, or null, hides it.
            if (viewModel is POBoxAddress) {
                val type = viewModel.getLeaseRenewViewType()
                visibility = View.VISIBLE
                this.type = type
                when (type) {
                    is MessageViewType.Info -> binding.body.setText(R.string.collection_point_lease_due)
                    is MessageViewType.Warning -> binding.body.setText(R.string.collection_point_lease_overdue)
                    else -> visibility = View.GONE
                }
            } else {
                // Hidden explicitly because a recycled holder may still show a panel from an
                // earlier PO box.
                visibility = View.GONE
            }
        }
    }

    override fun getDefaultLayout() = R.layout.address_book_item

    class AddressBookItemItemHolder : EpoxyHolder() {
        lateinit var itemView: ListItemView
        lateinit var cardView: CardView
        lateinit var divider: View
        lateinit var leaseRenewalStatusView: SmallMessagePanelView
        lateinit var clipForeground: View

        /**
         * Runs once per inflated view, before any bind, so the lateinit fields are set by the time
         * bind reads them.
         */
        override fun bindView(view: View) {
            this.itemView = view.findViewById(R.id.view_item)
            this.cardView = view.findViewById(R.id.view_card)
            this.divider = view.findViewById(R.id.view_divider)
            this.leaseRenewalStatusView = view.findViewById(R.id.view_lease_status)
            this.clipForeground = view.findViewById(R.id.clipForeground)
        }
    }
}
