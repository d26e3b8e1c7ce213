/*
 * View binding for a ConstraintLayout root with ETA, last-scan and redirect-failure views. bind
 * walks a fixed list of IDs on an already inflated root and stops at the first one that yields
 * null, throwing with that ID's resource name. It then casts the root to ConstraintLayout and
 * builds the binding.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.circle.view.CircleView;

public final class TrackItemAnimatedPartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etaDate;

  /**
   * The ETA indicator is the app's own CircleView type rather than a platform widget.
   */
  @NonNull
  public final CircleView etaIndicator;

  @NonNull
  public final TextView lastScanLocationAndTime;

  @NonNull
  public final TextView redirectFailed;

  @NonNull
  public final ImageView redirectFailedIndicator;

  public TrackItemAnimatedPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etaDate, @NonNull CircleView etaIndicator,
      @NonNull TextView lastScanLocationAndTime, @NonNull TextView redirectFailed,
      @NonNull ImageView redirectFailedIndicator) {
    this.rootView = rootView;
    this.etaDate = etaDate;
    this.etaIndicator = etaIndicator;
    this.lastScanLocationAndTime = lastScanLocationAndTime;
    this.redirectFailed = redirectFailed;
    this.redirectFailedIndicator = redirectFailedIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind does not inflate anything. rootView must already hold every required child. The order of
   * the checks decides which missing ID is reported when more than one is absent.
   */
  @NonNull
  public static TrackItemAnimatedPartBinding bind(@NonNull View rootView) {
    // id is left unassigned here because each step inside the block sets it before its lookup, and
    // the throw after the block reads whichever value was set last.
    int id;
    // Each break leaves this block with id still holding the failed ID, so the code after the
    // block only runs on failure.
    missingId: {
      id = R.id.awaitingCollectionBtnDivider;
      View awaitingCollectionBtnDivider = ViewBindings.a(id, rootView);
      if (awaitingCollectionBtnDivider == null) {
        break missingId;
      }

      // The lookups run in order on rootView. If etaDate yields null, id is R.id.etaDate and that
      // resource name appears in the exception.
      id = R.id.etaDate;
      TextView etaDate = ViewBindings.a(id, rootView);
      if (etaDate == null) {
        break missingId;
      }

      id = R.id.etaIndicator;
      CircleView etaIndicator = ViewBindings.a(id, rootView);
      if (etaIndicator == null) {
        break missingId;
      }

      id = R.id.lastScanLocationAndTime;
      TextView lastScanLocationAndTime = ViewBindings.a(id, rootView);
      if (lastScanLocationAndTime == null) {
        break missingId;
      }

      id = R.id.redirectFailed;
      TextView redirectFailed = ViewBindings.a(id, rootView);
      if (redirectFailed == null) {
        break missingId;
      }

      id = R.id.redirectFailedIndicator;
      ImageView redirectFailedIndicator = ViewBindings.a(id, rootView);
      if (redirectFailedIndicator == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.a(id, rootView);
      if (textStatus == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new TrackItemAnimatedPartBinding((ConstraintLayout) rootView, etaDate, etaIndicator,
          lastScanLocationAndTime, redirectFailed, redirectFailedIndicator);
    }
    // The resource name is looked up only when a view is missing, so a successful bind does no
    // resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
