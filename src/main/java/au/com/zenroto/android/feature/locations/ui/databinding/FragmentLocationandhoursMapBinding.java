/*
 * Binds the map screen layout to typed fields, exposing its CoordinatorLayout root and the
 * required map ImageView. inflate builds the view tree and hands it to bind, which looks up the
 * image and throws if the layout lacks it, so a binding never holds a null mapImage.
 */
package au.com.zenroto.android.feature.locations.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationandhoursMapBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ImageView mapImage;

  public FragmentLocationandhoursMapBinding(CoordinatorLayout rootView, ImageView mapImage) {
    this.rootView = rootView;
    this.mapImage = mapImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLocationandhoursMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so it supplies layout params; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(au.com.zenroto.android.R.layout.fragment_locationandhours_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocationandhoursMapBinding bind(View rootView) {
    ImageView mapImage = ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.mapImage);
    if (mapImage == null) {
      throw new NullPointerException("Missing required view with ID: mapImage");
    }
    return new FragmentLocationandhoursMapBinding((CoordinatorLayout) rootView, mapImage);
  }
}
