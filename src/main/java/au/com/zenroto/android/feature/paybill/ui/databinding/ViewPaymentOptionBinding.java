/*
 * Holds the views of the payment option layout, a FrameLayout root that must contain a
 * NavigationItemView. It can be built by inflating that layout or by binding an already inflated
 * root, and inflate always goes through bind, so both paths apply the same lookup and checks.
 */
package au.com.zenroto.android.feature.paybill.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView;

/**
 * A view binding class for the payment option view.
 */
public final class ViewPaymentOptionBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final NavigationItemView navigationItemView;

    public ViewPaymentOptionBinding(
            FrameLayout rootView,
            NavigationItemView navigationItemView) {
        this.rootView = rootView;
        this.navigationItemView = navigationItemView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewPaymentOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs. Attaching is then done by hand, so a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(au.com.zenroto.android.R.layout.view_payment_option, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ViewPaymentOptionBinding bind(View rootView) {
        NavigationItemView navigationItemView = ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.navigationItemView);
        if (navigationItemView == null) throw new NullPointerException("Missing required view with ID: navigationItemView");
        return new ViewPaymentOptionBinding((FrameLayout) rootView, navigationItemView);
    }
}
