/*
 * Wraps the saved biller layout, whose ConstraintLayout root must contain a ListItemView, and
 * builds the wrapper either from a fresh inflation or from an existing root.
 */
package au.com.zenroto.android.feature.paybill.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.navigationitem.ListItemView;

/**
 * A view binding class for the saved biller view.
 */
public final class ViewSavedBillerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ListItemView listItemView;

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

    public static ViewSavedBillerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(au.com.zenroto.android.R.layout.view_saved_biller, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ViewSavedBillerBinding bind(View rootView) {
        ListItemView listItemView = ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.listItemView);
        // Binding fails fast when the layout lacks the list item view, so the listItemView field
        // is never null once construction succeeds.
        if (listItemView == null) throw new NullPointerException("Missing required view with ID: listItemView");
        // The cast assumes the given root is a ConstraintLayout; any other root view type throws
        // ClassCastException here.
        return new ViewSavedBillerBinding((ConstraintLayout) rootView, listItemView);
    }
}
