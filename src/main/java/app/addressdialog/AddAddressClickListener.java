package app.addressdialog;

import android.view.View;

import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback;
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.AddAddressDialog;

/**
 * Click handler for one add-address option: 0 is personal address, 1 is parcel locker, and any
 * other value is post office. Each option tracks, calls the callback, then dismisses the dialog.
 */
public final class AddAddressClickListener implements View.OnClickListener {
    // Selects which branch onClick() takes.
    public final int variant;
    public final AddAddressDialog dialog;

    public AddAddressClickListener(AddAddressDialog addAddressDialog, int i) {
        this.variant = i;
        this.dialog = addAddressDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // The first three tracking ids are the same for all options; only the last one
                // differs.
                int[] trackingIds = {2132017535, 2132017232, 2132017250, 2132017429};
                AddAddressDialog addAddressDialog = this.dialog;
                AddressBookCallback callback = addAddressDialog.getAddressBookCallback();
                callback.trackAction(trackingIds);
                callback.onAddressBookEmpty();
                // Dismiss comes last, so the callback runs while the dialog is still showing.
                addAddressDialog.getDialog().dismiss();
                return;
            }
            case 1: {
                int[] trackingIds = {2132017535, 2132017232, 2132017250, 2132017522};
                AddAddressDialog addAddressDialog = this.dialog;
                AddressBookCallback callback = addAddressDialog.getAddressBookCallback();
                callback.trackAction(trackingIds);
                callback.onAddAddress();
                addAddressDialog.getDialog().dismiss();
                return;
            }
            default: {
                int[] trackingIds = {2132017535, 2132017232, 2132017250, 2132017481};
                AddAddressDialog addAddressDialog = this.dialog;
                AddressBookCallback callback = addAddressDialog.getAddressBookCallback();
                callback.trackAction(trackingIds);
                callback.onEditAddress();
                addAddressDialog.getDialog().dismiss();
                return;
            }
        }
    }
}
