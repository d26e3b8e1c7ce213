/*
 * Binds an existing distance view with a ConstraintLayout root. bind requires both distanceIcon
 * and distanceText and throws with the missing id's resource name otherwise; distanceIcon is
 * checked but not kept in a field.
 */
package au.com.zenroto.android.feature.locations.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;

public final class ViewDistanceBinding implements ViewBinding {

   public final TextView distanceText;

   public final ConstraintLayout rootView;

   /**
    * Holds the same object as rootView, since bind passes the layout for both.
    */
   public final ConstraintLayout root;

   public ViewDistanceBinding(ConstraintLayout rootView, TextView distanceText, ConstraintLayout root) {
      this.rootView = rootView;
      this.distanceText = distanceText;
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static ViewDistanceBinding bind(View rootView) {
      // Tracks the id of the view being looked up, for the error message
      int i = R.id.distanceIcon;
      ImageView distanceIcon = (ImageView) ViewBindings.a(R.id.distanceIcon, rootView);
      if (distanceIcon != null) {
         i = R.id.distanceText;
         TextView distanceTextView = (TextView) ViewBindings.a(R.id.distanceText, rootView);
         if (distanceTextView != null) {
            // The cast throws ClassCastException when the given view is not a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return new ViewDistanceBinding(layout, distanceTextView, layout);
         }
      }
      // i names the first id whose lookup gave null, e.g. R.id.distanceIcon when that view is
      // absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }
}
