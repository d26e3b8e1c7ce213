package au.com.zenroto.android.feature.locations.ui.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocationandhoursListBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView locationsRecycler;

  /**
   * getRoot returns rootView. locationsRecycler is stored separately, and the constructor does not
   * check that both refer to the same view.
   */
  public FragmentLocationandhoursListBinding(RecyclerView rootView,
      RecyclerView locationsRecycler) {
    this.rootView = rootView;
    this.locationsRecycler = locationsRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
