package au.com.zenroto.android.feature.billpayment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.navigationview.ListItemView;

/**
 * Holds the views of one saved biller row. The ConstraintLayout is the root, and the list item is
 * kept as its own field.
 */
public final class ViewSavedBillerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ListItemView listItem;

  public ViewSavedBillerBinding(ConstraintLayout rootView,
      ListItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
