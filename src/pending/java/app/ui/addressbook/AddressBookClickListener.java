/*
 * Forwards a click to one of four static AddressBookListController handlers, passing the
 * controller and the clicked view, with the handler picked by the index fixed at construction.
 */
package app.ui.addressbook;

import android.view.View;

import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.AddressBookListController;

public final class AddressBookClickListener implements View.OnClickListener {
    public final int index;
    public final AddressBookListController controller;

    public AddressBookClickListener(AddressBookListController controller, int index) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AddressBookListController.onTrackActionClick(controller, view);
                break;
            case 1:
                AddressBookListController.onAddAddressClick(controller, view);
                break;
            case 2:
                AddressBookListController.onPostOfficeActionClick(controller, view);
                break;
            // Indexes other than 0, 1 and 2, including negative values, all go to the
            // secondary-action handler.
            default:
                AddressBookListController.onSecondaryActionClick(controller, view);
                break;
        }
    }
}
