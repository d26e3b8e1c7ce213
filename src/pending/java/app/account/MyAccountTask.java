/*
 * Runnable that performs one deferred action on the account fragment, chosen by the variant. It
 * either opens the add-collection-point screen with a true or false flag, opens the personal
 * address screen, or scrolls the list to a newly added collection point.
 */
package app.account;

import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment;

import kotlin.reflect.KProperty;

public final class MyAccountTask implements Runnable {
    // Selects which branch run() takes.
    public final int variant;
    public final MyAccountFragment fragment;

    public MyAccountTask(MyAccountFragment myAccountFragment, int i) {
        // 0 opens add-collection-point with true, 1 scrolls, and 2 opens the personal address
        // screen. Any other value opens add-collection-point with false.
        this.variant = i;
        this.fragment = myAccountFragment;
    }

    @Override
    public final void run() {
        MyAccountFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                KProperty<Object>[] kPropertyArr = MyAccountFragment.propertyReferences;
                fragment.openAddCollectionPoint(true);
                return;
            case 1:
                CollectionPoint addedCollectionPoint = fragment.addedCollectionPoint;
                // Nothing happens when no point was added. Clearing the field afterwards means a
                // second run does not scroll again until a new point is set.
                if (addedCollectionPoint != null) {
                    // The scroll target is the point's position as reported by the fragment's
                    // addressBookListController.
                    fragment.getRecyclerView().scrollToPosition(fragment.addressBookListController.getPosition(addedCollectionPoint));
                    fragment.addedCollectionPoint = null;
                    return;
                }
                return;
            case 2:
                KProperty<Object>[] kPropertyArr2 = MyAccountFragment.propertyReferences;
                fragment.openPersonalAddress();
                return;
            default:
                KProperty<Object>[] kPropertyArr3 = MyAccountFragment.propertyReferences;
                fragment.openAddCollectionPoint(false);
                return;
        }
    }
}
