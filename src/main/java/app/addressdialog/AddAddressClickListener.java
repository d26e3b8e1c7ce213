/*
 * Handles taps on the add-address dialog's options. Each tap logs an analytics action, hands off
 * to the dialog's AddressBookCallback, then dismisses the dialog. One class serves every option,
 * and the variant given at construction picks the analytics labels and the callback method.
 */
package app.addressdialog;

import android.view.View;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback;
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.AddAddressDialog;

public final class AddAddressClickListener implements View.OnClickListener {
    // Selects which branch onClick() takes.
    public final int variant;
    public final AddAddressDialog dialog;

    public AddAddressClickListener(AddAddressDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs in the same order: track, call the callback, then dismiss, so the
        // callback runs while the dialog is still showing.
        switch (this.variant) {
            case 0: {
                int[] trackingIds = {R.string.analytics_quick_actions, R.string.analytics_add, R.string.analytics_button, R.string.analytics_parcel_locker_add};
                AddAddressDialog addAddressDialog = this.dialog;
                AddressBookCallback callback = addAddressDialog.getAddressBookCallback();
                callback.trackAction(trackingIds);
                callback.onAddressBookEmpty();
                addAddressDialog.getDialog().dismiss();
                return;
            }
            case 1: {
                int[] trackingIds = {R.string.analytics_quick_actions, R.string.analytics_add, R.string.analytics_button, R.string.analytics_post_office_add};
                AddAddressDialog addAddressDialog = this.dialog;
                AddressBookCallback callback = addAddressDialog.getAddressBookCallback();
                callback.trackAction(trackingIds);
                callback.onAddAddress();
                addAddressDialog.getDialog().dismiss();
                return;
            }
            // For example, variant 2 or -1 tracks analytics_personal_address and then calls
            // onEditAddress.
            default: {
                int[] trackingIds = {R.string.analytics_quick_actions, R.string.analytics_add, R.string.analytics_button, R.string.analytics_personal_address};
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
