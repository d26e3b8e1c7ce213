package au.com.zenroto.android.feature.paybill.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.ui.view.navigationitem.ListItemView;

/**
 * A view binding class for the saved biller view.
 */
public final class ViewSavedBillerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ListItemView listItemView;

    /**
     * Stores both views as given; getRoot always returns the constraint layout, never the list
     * item view.
     */
    public ViewSavedBillerBinding(
            ConstraintLayout rootView,
            ListItemView listItemView) {
        this.rootView = rootView;
        this.listItemView = listItemView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
