/*
 * Routes a click on an account-header view to one of six static AccountHeaderModel handlers,
 * picked by the index fixed at construction, so one class can back several click targets.
 */
package app.ui.accountheader;

import android.view.View;

import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AccountHeaderModel;

public final class AccountHeaderClickListener implements View.OnClickListener {

    /**
     * Never changes after construction; model is passed to the chosen handler along with the
     * clicked view.
     */
    public final int index;
    public final AccountHeaderModel model;

    public AccountHeaderClickListener(AccountHeaderModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AccountHeaderModel.openAccountDetails(model, view);
                break;
            case 1:
                AccountHeaderModel.openDeliveryPreferences(model, view);
                break;
            case 2:
                AccountHeaderModel.openNotificationPreferences(model, view);
                break;
            case 3:
                AccountHeaderModel.onManageAddressBook(model, view);
                break;
            case 4:
                AccountHeaderModel.openMyPostBusiness(model, view);
                break;
            // Any index other than 0 to 4, including negative values, goes to the add-address
            // handler.
            default:
                AccountHeaderModel.onAddAddressClicked(model, view);
                break;
        }
    }
}
