/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps a typed reference to its
 * action button. bind looks the button up by ID and fails at once if it is absent, and getRoot
 * returns the root so the caller can attach or display it.
 */
package au.com.zenroto.android.feature.expandablelayout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.view.APButton;

public final class ViewVelveRixDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final APButton actionButton;

  public ViewVelveRixDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull APButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelveRixDisclaimerBinding bind(@NonNull View rootView) {
    // Searches the descendants of rootView for R.id.actionButton; a null result means the view
    // passed in is not this layout.
    APButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      // Turns the numeric ID into its resource name so that the exception message names the
      // missing view.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.actionButton)));
    }
    // The cast throws ClassCastException when rootView is not a ConstraintLayout, so bind must be
    // given this layout's root.
    return new ViewVelveRixDisclaimerBinding((ConstraintLayout) rootView, actionButton);
  }
}
