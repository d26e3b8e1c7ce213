/*
 * Renders one saved collection point as an Epoxy list card and sends its gestures to an
 * AddressBookCallback. bind reads the attributes the controller set. It fills the title and
 * subtitle, sizes the card's margins, shows a lease-renewal panel only for PO box points, and
 * rounds the corners. The long press, the companion click handler and the dismiss hooks each pass
 * the wrapped point, or a plain event, to the same itemCallback. For that reason,
 * collectionPointWrapper and itemCallback must both be set before bind or any of those handlers
 * run.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import app.click.ClickDispatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.base.ui.view.MessageViewType
import au.com.zenroto.android.feature.base.ui.view.SmallMessagePanelView
import au.com.zenroto.android.feature.base.ui.view.applyCornerRadii
import au.com.zenroto.android.feature.base.ui.view.navigationitem.ListItemView
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

@EpoxyModelClass
abstract class AddressBookItemModel : EpoxyModelWithHolder<AddressBookItemModel.AddressBookItemItemHolder>() {

    /**
     * Holds the point this row shows; collectionPoint reads through it, so a wrapper left unset
     * throws on first access.
     */
    @EpoxyAttribute
    lateinit var collectionPointWrapper: CollectionPointEpoxyWrapper

    @EpoxyAttribute
    lateinit var itemCallback: AddressBookCallback

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var address: String? = null

    /**
     * Set as the card's top margin in bind, and halved and negated as the foreground view's top
     * padding; the default 0 adds neither.
     */
    @EpoxyAttribute
    var topMargin = 0

    @EpoxyAttribute
    var bottomMargin = 0

    @EpoxyAttribute
    var showDivider = false

    @EpoxyAttribute
    var noTopCorners = false

    @EpoxyAttribute
    var noBottomCorners = false

    val collectionPoint: CollectionPoint
        get() = collectionPointWrapper.collectionPoint

    override fun getDefaultLayout(): Int {
        return R.layout.item_address_book_item
    }

    /**
     * Epoxy reuses holders across rows, so each view state touched here, including the panel's
     * visibility in every branch, is set again on each bind.
     */
    override fun bind(holder: AddressBookItemItemHolder) {
        holder.itemView.setTitle(name)
        holder.itemView.setSubTitle(address)
        holder.itemView.background = null
        holder.divider.isVisible = showDivider
        holder.cardView.setOnClickListener(ClickDispatcher(this, 2))

        // Returning true consumes the long press, so Android does not also deliver a click; the
        // callback receives true together with the point.
        holder.cardView.setOnLongClickListener {
            itemCallback.onCollectionPointToggled(true, collectionPoint)
            true
        }

        // A new LayoutParams replaces any earlier one, so only the vertical margins from this
        // model remain.
        holder.cardView.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, topMargin, 0, bottomMargin)
        }

        // Example: topMargin 16 and bottomMargin 8 give top padding -8 and bottom padding -4;
        // integer division truncates toward zero, so a margin of 5 gives -2.
        holder.clipForeground.setPadding(0, -topMargin / 2, 0, -bottomMargin / 2)

        holder.leaseRenewalStatusView.run {
            val router = collectionPoint
            if (router is POBoxAddress) {
                // The result is nullable and let runs without a null check, so null reaches the
                // when and falls into else, which hides the panel; Info shows the envelope icon
                // and Warning shows the warning icon.
                router.getLeaseRenewViewType()
                    .let {
                        isVisible = true
                        type = it
                        when (it) {
                            is MessageViewType.Info -> binding.messageIcon.setText(R.string.envelope_icon)
                            is MessageViewType.Warning -> binding.messageIcon.setText(R.string.warning_icon)
                            else -> isVisible = false
                        }
                    }
            } else {
                isVisible = false
            }
        }

        holder.cardView.applyCornerRadii(noTopCorners, noBottomCorners)
    }

    /**
     * True only when the point is neither residential nor a PO box; a PO box point, for example,
     * returns false.
     */
    fun canDismiss(): Boolean {
        return collectionPoint.isResidentialAddress().not() &&
            collectionPoint.isPostOfficeBox().not()
    }

    /**
     * Both dismiss hooks only forward an event to itemCallback and keep no state here between
     * start and end.
     */
    fun dismissTouchStart() {
        itemCallback.onAddressBookClosed()
    }

    fun dismissTouchEnd() {
        itemCallback.onRefreshRequested()
    }

    /**
     * Passes this row's point to onCollectionPointSelected.
     */
    fun itemDeleted() {
        itemCallback.onCollectionPointSelected(collectionPoint)
    }

    class AddressBookItemItemHolder : EpoxyHolder() {
        lateinit var itemView: ListItemView
        lateinit var cardView: MaterialCardView
        lateinit var divider: View
        lateinit var leaseRenewalStatusView: SmallMessagePanelView
        lateinit var clipForeground: View

        /**
         * The ids must come from the layout returned by getDefaultLayout, since these views are
         * looked up only once per holder.
         */
        override fun bindView(view: View) {
            this.itemView = view.findViewById(R.id.address_book_list_item)
            this.cardView = view.findViewById(R.id.address_book_list_item_card)
            this.divider = view.findViewById(R.id.address_book_list_item_divider)
            this.leaseRenewalStatusView = view.findViewById(R.id.lease_renewal_status_view)
            this.clipForeground = view.findViewById(R.id.rootForeground)
        }
    }

    companion object {
        /**
         * A tap on the card opens the point's details.
         */
        @JvmStatic
        fun onCardClick(model: AddressBookItemModel, view: View) {
            // Passes the model's point to onCollectionPointRemoved on itemCallback.
            model.itemCallback.onCollectionPointRemoved(model.collectionPoint)
        }
    }
}
