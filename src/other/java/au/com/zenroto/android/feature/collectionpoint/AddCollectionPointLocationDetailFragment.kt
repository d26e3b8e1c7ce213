/*
 * Fills the location detail view for a CollectionPoint and then hands the same item to the base
 * class binding. The type label and button text depend on whether the point is a parcel locker.
 * The address book icon, address label and add button depend on whether the point is already in
 * the address book.
 */
package au.com.zenroto.android.feature.collectionpoint

import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.locations.LocationDetailFragment

internal class AddCollectionPointLocationDetailFragment : LocationDetailFragment() {
    override fun bindItem(item: Any?, useSpinnerForLoading: Boolean) {
        // Any item that is not a CollectionPoint fails here with a ClassCastException.
        val cp = item as CollectionPoint
        this.item = cp

        val binding = this.binding
        binding.locationType.setText(if (cp.isParcelLocker) R.string.parcel_locker else R.string.post_office)
        binding.name.text = cp.name

        val addressBookIconVisibility = if (cp.isInAddressBook) View.VISIBLE else View.GONE
        binding.addressBookIcon.visibility = addressBookIconVisibility

        // If the point is in the address book, the address reads "label\nfull address"; otherwise
        // it is just the full address.
        val addressLabel = if (cp.isInAddressBook) "${CollectionPointHelper.getCustomerCP(cp.isParcelLocker, credentialStore.getCustomerId())}\n" else ""
        binding.address.text = String.format("%s%s", addressLabel, cp.multilineFullAddress)

        // The add button shows exactly when the address book icon is hidden.
        val addButtonVisibility = if (cp.isInAddressBook) View.GONE else View.VISIBLE
        binding.addButton.visibility = addButtonVisibility
        binding.addButton.text = getString(
            if (cp.isParcelLocker) R.string.location_add_parcel_locker else R.string.location_add_parcel_collect_address
        )

        super.bindItem(cp, useSpinnerForLoading)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
