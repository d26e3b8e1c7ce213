/*
 * Fills the shared location detail screen for a collection point and exposes its add-button taps
 * and address long presses as Rx streams. showDetails sets its own views and the current item
 * before deferring to the superclass.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import android.view.View
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.locations.model.LocationResources
import au.com.zenroto.android.feature.locations.ui.LocationDetailFragment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks
import io.reactivex.rxjava3.core.Observable

class AddCollectionPointLocationDetailFragment : LocationDetailFragment<CollectionPoint>() {

    /**
     * Taps on the add button, which the map fragment hands on with the current item.
     */
    fun onPrimaryButtonClicks(): Observable<Unit> = binding.addButton.clicks()

    /**
     * Long presses on the address, emitting its text (with the customer code line of a saved
     * point) to be copied.
     */
    fun onCategoryClicks(): Observable<String> =
        binding.locationAddress.longClicks().map { binding.locationAddress.text.toString() }

    override fun showDetails(point: CollectionPoint, animate: Boolean) {
        point as CollectionPoint
        // Keeps the shown point as the current item.
        item = point

        binding.apply {
            locationType.setText(
                if (point.isParcelLocker()) {
                    LocationResources.string.parcel_locker
                } else {
                    LocationResources.string.post_office
                }
            )
            locationName.text = point.name
            addressBookIndicator.visibility = if (point.isInAddressBook) View.VISIBLE else View.GONE
            // Saved points get the customer code and a newline ahead of the address, while others
            // show only the address. The "".run receiver is not used; only the value of the if
            // matters. For example, a saved locker reads its code, a newline, then its address
            // lines.
            locationAddress.text =
                String.format(
                    "%s%s", "".run {
                    if (point.isInAddressBook) {
                        CollectionPointHelper.getCustomerCP(
                            point.isParcelLocker(),
                            credentialStore.getCustNr()
                        ) + "\n"
                    } else {
                        ""
                    }
                }, point.multilineFullAddress
                )

            addButton.apply {
                // Points already in the address book hide the add button; its label still follows
                // the point type.
                visibility =
                    if (point.isInAddressBook)
                        View.GONE
                    else
                        View.VISIBLE

                text = getString(
                    if (point.isParcelLocker()) {
                        R.string.btn_edit_locker
                    } else {
                        R.string.btn_edit_cp
                    }
                )
            }
        }

        // The superclass runs last, after this point's fields are filled.
        super.showDetails(point, animate)
    }
}
