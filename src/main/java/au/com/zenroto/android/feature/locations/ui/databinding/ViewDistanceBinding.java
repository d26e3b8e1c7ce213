/*
 * Binds a distance badge layout whose ConstraintLayout root holds a required icon and a distance
 * TextView. inflate builds the tree without a parent and passes it to bind, which checks each
 * required view in turn and throws naming the first one missing.
 */
package au.com.zenroto.android.feature.locations.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import au.com.zenroto.android.R;

public final class ViewDistanceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView distanceText;

  public final ConstraintLayout containerLayout;

  public ViewDistanceBinding(ConstraintLayout rootView, TextView distanceText,
      ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.containerLayout = containerLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewDistanceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(au.com.zenroto.android.R.layout.view_distance, null, false));
  }

  public static ViewDistanceBinding bind(View rootView) {
    // The icon is required in the layout but not kept in the binding.
    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.distanceIcon) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.distanceIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checked only after the icon, so a layout missing both views reports the icon.
    TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.distanceText);
    if (distanceText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.distanceText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself serves as the container, so rootView and containerLayout are the same
    // instance; a root that is not a ConstraintLayout fails this cast with a ClassCastException.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    return new ViewDistanceBinding(containerLayout, distanceText, containerLayout);
  }
}
