package au.com.zenroto.android.feature.billpayment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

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
}
