package au.com.zenroto.android.feature.locations.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootView, the CoordinatorLayout. mapImage is a child view held separately and
 * must stay non-null, since the constructor does not check it.
 */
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
}
