/*
 * View binding for a ConstraintLayout root that holds a nested TrackItemAnimatedPartBinding.
 * Callers reach the ETA, scan and redirect views through the animatedPart field.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TrackListItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The inner binding is passed in already built, for example by TrackItemAnimatedPartBinding.bind
   * on the included view.
   */
  @NonNull
  public final TrackItemAnimatedPartBinding animatedPart;

  public TrackListItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrackItemAnimatedPartBinding animatedPart) {
    this.rootView = rootView;
    this.animatedPart = animatedPart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
