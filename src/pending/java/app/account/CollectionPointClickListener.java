/*
 * Handles a choice from a collection point's options dialog in the account screen. Choice 0 copies
 * the point's address to the clipboard and confirms with a snackbar. Choice 1 logs a delete
 * action, adds the point to the address book manager's deletedCollectionPoints and shows the
 * deleted snackbar. Any other index does nothing.
 */
package app.account;

import android.content.DialogInterface;

import au.com.zenroto.android.feature.base.helper.ui.CopyUtil;
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper;
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint;
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxPlusAddress;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment;

import app.analytics.MultiCallbackAdapter;

import com.google.android.material.snackbar.Snackbar;

import kotlin.reflect.KProperty;

public final class CollectionPointClickListener implements DialogInterface.OnClickListener {
    public final MyAccountFragment fragment;
    public final CollectionPoint collectionPoint;
    /**
     * When true, getMultilineFullAddress() is copied. When false, the point is cast to
     * POBoxPlusAddress for its suite address, so a point of another type throws
     * ClassCastException.
     */
    public final boolean useFullAddress;

    public CollectionPointClickListener(MyAccountFragment myAccountFragment, CollectionPoint collectionPoint, boolean useFullAddress) {
        this.fragment = myAccountFragment;
        this.collectionPoint = collectionPoint;
        this.useFullAddress = useFullAddress;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = MyAccountFragment.propertyReferences;
        MyAccountFragment fragment = this.fragment;
        CollectionPoint collectionPoint = this.collectionPoint;
        if (i != 0) {
            if (i == 1) {
                // The analytics label depends on the point's kind. A point that matches none of
                // the three checks is still deleted, only without tracking.
                if (collectionPoint.isParcelLocker()) {
                    fragment.trackAction(2132017379, 2132017305);
                } else if (collectionPoint.isPostOffice()) {
                    fragment.trackAction(2132017379, 2132017306);
                } else if (collectionPoint.isPersonalAddress()) {
                    fragment.trackAction(2132017379, 2132017304);
                }
                fragment.getAddressBookManager().deletedCollectionPoints.add(collectionPoint);
                fragment.showDeletedSnackbar(collectionPoint);
            }
        } else {
            fragment.getClass();
            // Unless the point is a personal address or a PO box, concatTwo first joins the
            // customer's line from CollectionPointHelper with a newline, and that result leads the
            // address. For example, a parcel locker copies the customer line and then the
            // multiline address below it.
            String concatTwo = MultiCallbackAdapter.concatTwo(collectionPoint.isPersonalAddress() || collectionPoint.isPostOfficeBox() ? "" : MultiCallbackAdapter.concatTwo(CollectionPointHelper.Companion.getCustomerCP(collectionPoint.isParcelLocker(), fragment.getCredentialStore().getCustomer()), "\n"), this.useFullAddress ? collectionPoint.getMultilineFullAddress() : ((POBoxPlusAddress) collectionPoint).getMultilineFullSuiteAddress());
            fragment.trackAction(2132017250, 2132017276);
            CopyUtil.INSTANCE.copyTextToClipboard(fragment.getContext(), concatTwo);
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(fragment.getSnackbarView(), fragment.getString(2132018028), 0).show();
        }
    }
}
