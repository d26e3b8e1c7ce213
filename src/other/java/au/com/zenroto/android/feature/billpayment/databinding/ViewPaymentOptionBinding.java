/*
 * Wraps an inflated payment option layout, where bind finds the required navigation item child and
 * fails fast if it is absent.
 */
package au.com.zenroto.android.feature.billpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.navigationview.NavigationItemView;

/**
 * Holds the views of one payment option row. The outer FrameLayout is the root, and the navigation
 * item is reached through its own field.
 */
public final class ViewPaymentOptionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final NavigationItemView navigationItem;

  public ViewPaymentOptionBinding(FrameLayout rootView,
      NavigationItemView navigationItem) {
    this.rootView = rootView;
    this.navigationItem = navigationItem;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewPaymentOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added by hand, so bind gets the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(au.com.zenroto.android.R.layout.view_payment_option, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ViewPaymentOptionBinding bind(View rootView) {
    NavigationItemView navigationItem = ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.navigationItemView);
    // Throwing here means a binding made through bind never holds a null navigationItem.
    if (navigationItem == null) throw new NullPointerException("Missing required view with ID: navigationItemView");
    // The cast needs the layout's root to be a FrameLayout; any other root type raises
    // ClassCastException.
    return new ViewPaymentOptionBinding((FrameLayout) rootView, navigationItem);
  }
}
