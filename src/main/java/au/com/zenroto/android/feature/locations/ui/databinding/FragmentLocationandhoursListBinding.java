package au.com.zenroto.android.feature.locations.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocationandhoursListBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView hoursRecycler;

  /**
   * getRoot returns rootView. hoursRecycler is stored separately, and the constructor does not
   * check that both refer to the same view.
   */
  public FragmentLocationandhoursListBinding(RecyclerView rootView,
      RecyclerView hoursRecycler) {
    this.rootView = rootView;
    this.hoursRecycler = hoursRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLocationandhoursListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(au.com.zenroto.android.R.layout.fragment_locationandhours_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocationandhoursListBinding bind(View rootView) {
    // The list is the layout's root view.
    RecyclerView hoursRecycler = (RecyclerView) rootView;
    return new FragmentLocationandhoursListBinding(hoursRecycler, hoursRecycler);
  }
}
