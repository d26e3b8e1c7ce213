/*
 * Wraps a layout whose root is a LinearLayout and which must contain the resend button; bind fails
 * at once if the button is absent.
 */
package au.com.zenroto.android.feature.onereg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.view.APButton;

/**
 * Holds the root layout and its resend button, so callers reach the button through this binding
 * without a view lookup.
 */
public final class ViewAuthenticationEmailResendBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final APButton resendButton;

  public ViewAuthenticationEmailResendBinding(LinearLayout rootView,
      APButton resendButton) {
    this.rootView = rootView;
    this.resendButton = resendButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewAuthenticationEmailResendBinding bind(View rootView) {
    APButton resendButton = (APButton) ViewBindings.a(R.id.resendButton, rootView);
    // A null result means the layout has no view with R.id.resendButton, and the exception message
    // names that resource.
    if (resendButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.resendButton)));
    }
    // The root is cast without a check, so a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ViewAuthenticationEmailResendBinding((LinearLayout) rootView, resendButton);
  }
}
