/*
 * Holds typed references to a saved-biller row's views. bind looks up the ListItemView child by
 * its id under the given root and pairs it with that root, which getRoot then returns.
 */
package au.com.zenroto.android.feature.billpayment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.navigationview.ListItemView;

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

  public static ViewSavedBillerBinding bind(View rootView) {
    ListItemView listItem = ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.listItemView);
    // Fails fast with an exception naming the missing id, so no binding is ever built with a null
    // listItem.
    if (listItem == null) throw new NullPointerException("Missing required view with ID: listItemView");
    // The cast requires the root view to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ViewSavedBillerBinding((ConstraintLayout) rootView, listItem);
  }
}
