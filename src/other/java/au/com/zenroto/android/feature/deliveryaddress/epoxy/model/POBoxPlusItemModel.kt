/*
 * Renders one PO Box Plus address-book row. The holder looks up the row's views once in bindView,
 * and bind then fills the text, the pill type, the divider, the spacing and the lease-renewal
 * panel. Taps and long presses go to itemCallback with the point read from collectionPointWrapper.
 * Both lateinit attributes must be set before bind runs, or reading them throws.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.view.SmallMessagePanelView
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.flightstatus.view.FlightStatusView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class POBoxPlusItemModel : EpoxyModelWithHolder<POBoxPlusItemModel.POBoxPlusItemHolder>() {

	@EpoxyAttribute
	lateinit var itemCallback: AddressBookCallback

	@EpoxyAttribute
	var name: String? = null

	@EpoxyAttribute
	var address: String? = null

	@EpoxyAttribute
	var suiteAddress: String? = null

	@EpoxyAttribute
	var showDivider: Boolean = false

	@EpoxyAttribute
	var topMargin: Int = 0

	@EpoxyAttribute
	var bottomMargin: Int = 0

	/**
	 * The listeners read collectionPoint only when they fire, so they get whatever point this
	 * wrapper holds at that moment.
	 */
	@EpoxyAttribute
	lateinit var collectionPointWrapper: CollectionPointEpoxyWrapper
	val collectionPoint
		get() = collectionPointWrapper.collectionPoint

	override fun getDefaultLayout(): Int = R.layout.address_book_pobox_plus_item

	override fun bind(holder: POBoxPlusItemHolder) {
		holder.pill.type = FlightStatusView.FlightStatusType.POBOXPLUS
		holder.title.text = name
		holder.address.text = address
		holder.suiteAddress.text = suiteAddress
		holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

		// Tapping the card content or either address line selects the same collection point.
		for (view in listOf(holder.content, holder.address, holder.suiteAddress))
			view.setOnClickListener {
				itemCallback.onCollectionPointSelected(collectionPoint)
			}

		// Returning true consumes the long press, so the tap listener does not also fire. The flag
		// is true for the address line and false for the suite line.
		holder.address.setOnLongClickListener {
			itemCallback.showCollectionPoint(true, collectionPoint)
			true
		}

		holder.suiteAddress.setOnLongClickListener {
			itemCallback.showCollectionPoint(false, collectionPoint)
			true
		}

		// Fresh params replace the layout's own on every bind, so the margins always follow the
		// current attributes.
		val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		params.setMargins(0, topMargin, 0, bottomMargin)
		holder.cardView.layoutParams = params

		val contentsParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		// The content is pulled back by half of each margin. With topMargin 16 the card sits 16
		// down and the content at -8. Integer division truncates toward zero, so 15 gives -7.
		contentsParams.setMargins(0, topMargin * -1 / 2, 0, bottomMargin * -1 / 2)
		holder.content.layoutParams = contentsParams

		holder.leaseRenewalStatusView.apply {
			// collectionPoint must be a POBoxAddress or this cast throws. A null view type hides
			// the panel; any other type shows it with the lease-due text.
			val leaseRenewViewType = getLeaseRenewViewType(collectionPoint as POBoxAddress)
			when (leaseRenewViewType) {
				null -> visibility = View.GONE
				else -> {
					visibility = View.VISIBLE
					type = leaseRenewViewType
					binding.description.setText(R.string.collection_point_lease_due)
				}
			}
		}
	}

	/**
	 * Holds the row's views, found once in bindView so that bind can set them without searching
	 * the view tree.
	 */
	class POBoxPlusItemHolder : EpoxyHolder() {
		lateinit var cardView: CardView
		lateinit var content: ConstraintLayout
		lateinit var pill: FlightStatusView
		lateinit var title: TextView
		lateinit var address: TextView
		lateinit var suiteAddress: TextView
		lateinit var divider: View
		lateinit var leaseRenewalStatusView: SmallMessagePanelView

		override fun bindView(view: View) {
			with(view) {
				pill = findViewById(R.id.pobox_plus_pill)
				content = findViewById(R.id.view_content)
				cardView = findViewById(R.id.view_card)
				title = findViewById(R.id.pobox_plus_name)
				address = findViewById(R.id.pobox_plus_address)
				suiteAddress = findViewById(R.id.pobox_plus_suite)
				divider = findViewById(R.id.view_divider)
				leaseRenewalStatusView = findViewById(R.id.view_lease_status)
			}
		}
	}

}
