/*
 * Cancellation action for a collection point location detail fragment. When cancelled, it
 * subscribes once on an RxView call for either the primary or the secondary binding view.
 */
package app.collectionpoint;

import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointLocationDetailFragment;
import au.com.zenroto.android.feature.locations.ui.LocationDetailFragment;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Cancellable;

public final class ClickDisposable implements Cancellable {
    // Selects which binding view is handled on cancel
    public final int which;
    public final AddCollectionPointLocationDetailFragment fragment;

    public ClickDisposable(AddCollectionPointLocationDetailFragment addCollectionPointLocationDetailFragment, int i) {
        this.which = i;
        this.fragment = addCollectionPointLocationDetailFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Cancellable
    public final void cancel() {
        // The field is read through a supertype of its declared type in order to reach the
        // binding.
        LocationDetailFragment locationDetailFragment = this.fragment;
        switch (this.which) {
            case 0:
                int stable = AddCollectionPointLocationDetailFragment.$stable;
                // A which of 0 uses the primary view; every other value, not only 1, falls through
                // to the secondary view. subscribe() is called with no handlers and its result is
                // dropped.
                RxView.a(locationDetailFragment.getBinding().primaryView).subscribe();
                return;
            default:
                int stable2 = AddCollectionPointLocationDetailFragment.$stable;
                RxView.c(locationDetailFragment.getBinding().secondaryView).subscribe();
                return;
        }
    }
}
