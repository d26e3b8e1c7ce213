/*
 * Holds typed references to the root ConstraintLayout and the pin TextView of the view_item_pin
 * layout, so callers reach them without repeated view lookups.
 */
package au.com.zenroto.android.feature.pin.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;

/**
 * A view binding class for the view layout {@code view_item_pin.xml}.
 */
public final class ViewItemPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pinText;

  public ViewItemPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pinText) {
    this.rootView = rootView;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The text view of view_item_pin.xml has the id tvInput.
   */
  @NonNull
  public static ViewItemPinBinding bind(@NonNull View rootView) {
    TextView pinText = (TextView) ViewBindings.a(R.id.tvInput, rootView);
    // A null result means the layout lacks tvInput. Throwing here, with the resource name in the
    // message, means no binding is ever made with a null pinText.
    if (pinText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvInput)));
    }
    // The cast assumes the given root is itself a ConstraintLayout, so any other root type throws
    // ClassCastException.
    return new ViewItemPinBinding((ConstraintLayout) rootView, pinText);
  }
}
