package au.com.zenroto.android.feature.paybill.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView;

/**
 * A view binding class for the payment option view.
 */
public final class ViewPaymentOptionBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final NavigationItemView navigationItemView;

    /**
     * Stores both views as given; getRoot always returns the frame layout, never the navigation
     * item view.
     */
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
}
