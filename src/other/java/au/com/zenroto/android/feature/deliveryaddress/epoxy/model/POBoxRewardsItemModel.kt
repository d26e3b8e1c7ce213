/*
 * Shows one PO Box rewards row whose only behaviour is a click on its list item. The click logs an
 * analytics button action, then passes control to the address book through onEmpty. Both callbacks
 * must be set before bind, since the listener reads them when tapped.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.navigationview.ListItemView
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class POBoxRewardsItemModel :
	EpoxyModelWithHolder<POBoxRewardsItemModel.POBoxRewardsItemModelHolder>() {

	@EpoxyAttribute
	lateinit var addressBookCallback: AddressBookCallback

	@EpoxyAttribute
	lateinit var analyticsTrackCallback: AnalyticsTrackCallback

	override fun getDefaultLayout(): Int = R.layout.address_book_pob_rewards_item

	/**
	 * Each bind sets a new listener that replaces any earlier one on the reused view.
	 */
	override fun bind(holder: POBoxRewardsItemModelHolder) {
		holder.title.setOnClickListener {
			analyticsTrackCallback.trackAction(
				R.string.analytics_button, R.string.analytics_delivery_addresses_pob_rewards_clicked
			)
			addressBookCallback.onEmpty()
		}
	}

	class POBoxRewardsItemModelHolder : EpoxyHolder() {
		lateinit var title: ListItemView
		override fun bindView(view: View) {
			title = view.findViewById(R.id.view_item)
		}
	}

}
