/*
 * Holds the views of a map layout: a CoordinatorLayout root and an ImageView. The constructor
 * stores both, and getRoot returns the CoordinatorLayout for the host to attach.
 */
package au.com.zenroto.android.feature.locations.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocationandhoursMapBinding implements ViewBinding {

   public final ImageView mapImage;

   public final CoordinatorLayout rootView;

   public FragmentLocationandhoursMapBinding(CoordinatorLayout rootView, ImageView mapImage) {
      this.rootView = rootView;
      this.mapImage = mapImage;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
