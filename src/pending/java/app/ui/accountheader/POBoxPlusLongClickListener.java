/*
 * Sends a long press to one of two static POBoxPlusItemModel handlers: index 0 goes to the
 * suite-address handler and every other value goes to the address handler, whose boolean becomes
 * the long-click result.
 */
package app.ui.accountheader;

import android.view.View;

import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.POBoxPlusItemModel;

public final class POBoxPlusLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final POBoxPlusItemModel model;

    public POBoxPlusLongClickListener(POBoxPlusItemModel inst, int type) {
        this.index = type;
        this.model = inst;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                return POBoxPlusItemModel.onSuiteAddressLongClick(model, view);
            default:
                return POBoxPlusItemModel.onAddressLongClick(model, view);
        }
    }
}
