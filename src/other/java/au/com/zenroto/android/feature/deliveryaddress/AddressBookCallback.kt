/*
 * Declares callbacks that have no implementation here, on top of the analytics callbacks it
 * inherits. Three of them take a CollectionPoint, showCollectionPoint also takes a force flag, and
 * the rest take no arguments.
 */
package au.com.zenroto.android.feature.deliveryaddress

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint

interface AddressBookCallback : AnalyticsTrackCallback {

    fun onRefresh()

    fun onSearch()

    fun onEmpty()

    fun onError()

    fun onComplete()

    fun onCollectionPointSelected(collectionPoint: CollectionPoint)

    fun showCollectionPoint(force: Boolean, forward: CollectionPoint)

    fun onAddressAdded()

    fun onCollectionPointRemoved(collectionPoint: CollectionPoint)

    fun onCancel2()

    fun onBack()
}
