/*
 * Shared click listener whose kind picks the handler. Kind 0 takes no action on the clicked view.
 * Any other kind passes the view to LocationResultController.onEmptyViewClick.
 */
package app.feature.collection;

import android.view.View;

import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment;
import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController;

import kotlin.reflect.KProperty;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;

    public ViewClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                KProperty<Object>[] properties = CollectionDelegationFormFragment.delegatedProperties;
                return;
            default:
                // This default branch covers every kind other than 0, including negative values.
                LocationResultController.onEmptyViewClick(view);
        }
    }
}
