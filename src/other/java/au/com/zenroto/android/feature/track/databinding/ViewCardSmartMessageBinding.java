/*
 * View binding for a FrameLayout root with a dismiss ImageView and a SmartMessageItemView. bind
 * checks the two child IDs on an already inflated root and throws a NullPointerException naming
 * the first one that yields null.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.smartmessage.view.SmartMessageItemView;

public final class ViewCardSmartMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final SmartMessageItemView smartMessageItem;

  public ViewCardSmartMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dismissButton, @NonNull SmartMessageItemView smartMessageItem) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.smartMessageItem = smartMessageItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The dismissBtn resource fills the dismissButton field, so the resource ID and the field name
   * differ.
   */
  @NonNull
  public static ViewCardSmartMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismissBtn;
      ImageView dismissButton = ViewBindings.a(id, rootView);
      if (dismissButton == null) {
        break missingId;
      }

      // The cast runs between the two lookups. A root that is not a FrameLayout throws
      // ClassCastException before smartMessageItem is checked, even if that view is missing.
      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.smartMessageItem;
      SmartMessageItemView smartMessageItem = ViewBindings.a(id, rootView);
      if (smartMessageItem == null) {
        break missingId;
      }

      return new ViewCardSmartMessageBinding(rootView1, dismissButton,
          smartMessageItem);
    }
    // This runs only after a break, with id holding whichever of dismissBtn or smartMessageItem
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
