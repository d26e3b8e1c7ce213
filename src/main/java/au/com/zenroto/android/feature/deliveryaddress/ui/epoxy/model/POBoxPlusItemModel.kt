/*
 * Renders one PO Box Plus address row in an Epoxy list. The model's attributes carry the text,
 * spacing, corner and divider flags, a callback and a wrapped collection point, and bind copies
 * them onto views the holder looked up once in bindView. Long-presses on the two address lines
 * report a toggle to the callback with true or false, and the companion's onItemClick passes the
 * collection point to the callback. Both itemCallback and collectionPointWrapper must be set
 * before bind runs, and the collection point must be a POBoxAddress.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import app.click.ClickDispatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import au.com.zenroto.android.feature.base.ui.view.SmallMessagePanelView
import au.com.zenroto.android.feature.base.ui.view.applyCornerRadii
import au.com.zenroto.android.feature.base.ui.view.flightstatus.FlightStatusView
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

@EpoxyModelClass
abstract class POBoxPlusItemModel :
    EpoxyModelWithHolder<POBoxPlusItemModel.POBoxPlusItemHolder>() {

    /**
     * These hashed attributes are compared when Epoxy diffs models, so a change to the name or
     * either address line rebinds the row.
     */
    @EpoxyAttribute var name: String? = null
    @EpoxyAttribute var address: String? = null
    @EpoxyAttribute var suiteAddress: String? = null

    /**
     * Attributes marked hash = false are left out of Epoxy's diff, so changing only these does not
     * by itself cause a rebind.
     */
    @EpoxyAttribute(hash = false) var topMargin: Int = 0
    @EpoxyAttribute(hash = false) var bottomMargin: Int = 0
    @EpoxyAttribute(hash = false) var noTopCorners: Boolean = false
    @EpoxyAttribute(hash = false) var noBottomCorners: Boolean = false
    @EpoxyAttribute(hash = false) var showDivider: Boolean = false
    @EpoxyAttribute(hash = false) lateinit var itemCallback: AddressBookCallback
    @EpoxyAttribute(hash = false) lateinit var collectionPointWrapper: CollectionPointEpoxyWrapper
    /**
     * Reads through the wrapper on every access, so reading it before collectionPointWrapper is
     * set throws UninitializedPropertyAccessException.
     */
    val collectionPoint: CollectionPoint
        get() = collectionPointWrapper.collectionPoint

    override fun bind(holder: POBoxPlusItemHolder) {
        holder.pill.type = FlightStatusView.FlightStatusType.POBOXPLUS

        holder.title.text = name
        holder.address.text = address
        holder.suiteAddress.text = suiteAddress

        holder.divider.isVisible = showDivider

        listOf(holder.content, holder.address, holder.suiteAddress)
            .forEach { it.setOnClickListener(ClickDispatcher(this, 4)) }

        // Returning true consumes the long-press so no click follows. The address line passes true
        // and the suite line passes false.
        holder.address.setOnLongClickListener {
            itemCallback.onCollectionPointToggled(true, collectionPoint)
            true
        }
        holder.suiteAddress.setOnLongClickListener {
            itemCallback.onCollectionPointToggled(false, collectionPoint)
            true
        }

        // The card takes the margins as given, and the content gets negative margins of half each,
        // truncated toward zero: a topMargin of 16 gives -8, and 15 gives -7.
        holder.cardView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, topMargin, 0, bottomMargin) }

        // Pull the content back by half of the card's margins
        holder.content.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, topMargin * -1 / 2, 0, bottomMargin * -1 / 2) }

        holder.cardView.applyCornerRadii(noTopCorners, noBottomCorners)

        holder.leaseRenewalStatusView.apply {
            // The cast throws ClassCastException for any CollectionPoint that is not a
            // POBoxAddress. A null view type hides the panel.
            val messageViewType = (collectionPoint as POBoxAddress).getLeaseRenewViewType()
            if (messageViewType == null) {
                isVisible = false
            } else {
                isVisible = true
                type = messageViewType
                // Every non-null view type shows the same expiry text; only the panel type
                // changes.
                binding.messageText.setText(R.string.box_lease_expires_soon)

            }
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.item_address_pobox_plus

    class POBoxPlusItemHolder : EpoxyHolder() {
        lateinit var pill: FlightStatusView
        lateinit var content: ConstraintLayout
        lateinit var cardView: MaterialCardView
        lateinit var title: TextView
        lateinit var address: TextView
        lateinit var suiteAddress: TextView
        lateinit var divider: View
        lateinit var leaseRenewalStatusView: SmallMessagePanelView

        /**
         * Runs once per holder, so each view is looked up once rather than on every bind.
         */
        override fun bindView(view: View) {
            pill = view.findViewById(R.id.pobox_plus_partition_pill)
            content = view.findViewById(R.id.framework_chat_swipeable_frame)
            cardView = view.findViewById(R.id.card_view)
            title = view.findViewById(R.id.pobox_plus_address_list_title)
            address = view.findViewById(R.id.pobox_plus_address_list_address)
            suiteAddress = view.findViewById(R.id.pobox_plus_address_list_suite_address)
            divider = view.findViewById(R.id.item_address_pobox_plus_divider)
            leaseRenewalStatusView = view.findViewById(R.id.lease_renewal_status_view)
        }
    }

    companion object {
        /**
         * A tap on the box opens its details.
         */
        @JvmStatic
        fun onItemClick(model: POBoxPlusItemModel, view: View) {
            // Sends the tapped row's collection point to the callback's onCollectionPointRemoved.
            model.itemCallback.onCollectionPointRemoved(model.collectionPoint)
        }
    }
}
