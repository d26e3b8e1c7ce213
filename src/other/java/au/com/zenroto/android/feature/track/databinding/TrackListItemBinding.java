/*
 * View binding that holds a root view and a nested TrackListItemDetailBinding, so callers reach
 * the detail views through the detail field.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TrackListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The nested binding lets a caller chain down to the inner views, as in
   * detail.animatedPart.etaDate.
   */
  @NonNull
  public final TrackListItemDetailBinding detail;

  public TrackListItemBinding(@NonNull View rootView, @NonNull CardView cardItemContainer,
      @NonNull TrackListItemDetailBinding detail) {
    this.rootView = rootView;
    this.detail = detail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
