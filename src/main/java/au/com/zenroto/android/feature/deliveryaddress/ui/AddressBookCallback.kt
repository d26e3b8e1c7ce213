package au.com.zenroto.android.feature.deliveryaddress.ui

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint

/**
 * Listener for address book events that also extends AnalyticsTrackCallback; implementers must
 * supply onAddAddress, onEditAddress and onAddressBookEmpty, while the refresh, open, dismiss,
 * close and collection point hooks default to doing nothing.
 */
interface AddressBookCallback : AnalyticsTrackCallback {

    fun onRefreshRequested() {}

    fun onAddAddress()

    fun onEditAddress()

    fun onAddressBookEmpty()

    fun onAddressBookOpened() {}

    fun onCollectionPointSelected(cp: CollectionPoint) {}

    fun onCollectionPointRemoved(cp: CollectionPoint) {}

    fun onAddressBookDismissed() {}

    fun onAddressBookClosed() {}

    fun onCollectionPointToggled(selected: Boolean, cp: CollectionPoint) {}
}
