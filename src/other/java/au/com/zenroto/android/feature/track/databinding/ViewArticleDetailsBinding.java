/*
 * View binding for the view_article_details layout. inflate attaches the layout to the given
 * parent, makes that parent the binding root, and then checks each of the 17 required child IDs in
 * a fixed order. The first ID that yields null stops the walk and throws a NullPointerException
 * naming that resource. Otherwise, every found view is passed to the constructor and kept as a
 * public final field for the caller to use.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.animation.view.LoadingSkeletonView;
import au.com.zenroto.android.feature.base.view.APButton;
import au.com.zenroto.android.feature.track.view.details.EventView;
import au.com.zenroto.android.feature.track.view.details.ExceptionView;
import au.com.zenroto.android.feature.track.view.details.ExpandableTrackHistoryView;

public final class ViewArticleDetailsBinding implements ViewBinding {
  /**
   * This is the parent ViewGroup given to inflate, not a view created from the layout, because the
   * layout is inflated into that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final APButton collectionDelegationBtn;

  @NonNull
  public final APButton collectionDetailsBtn;

  /**
   * The details container is a ConstraintLayout. The lookup relies on the view with that ID being
   * of that type for the assignment to work.
   */
  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final EventView eventView;

  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final LinearLayout internationalTracking;

  @NonNull
  public final TextView internationalTrackingBtn;

  /**
   * The loading skeleton is one of the required views, so inflate fails if the layout does not
   * include it.
   */
  @NonNull
  public final LoadingSkeletonView loadingSkeletonView;

  @NonNull
  public final APButton locationHoursBtn;

  @NonNull
  public final TextView milestoneDescriptionTextView;

  @NonNull
  public final TextView milestoneTextView;

  @NonNull
  public final APButton openLockerBtn;

  @NonNull
  public final TextView recentUpdateView;

  @NonNull
  public final APButton velveRixImageBtn;

  /**
   * The track history view is the app's ExpandableTrackHistoryView type. Using another type under
   * that ID breaks the typed assignment when inflate runs.
   */
  @NonNull
  public final ExpandableTrackHistoryView trackHistoryView;

  @NonNull
  public final TextView txtTrackingId;

  @NonNull
  public final View viewDivider;

  /**
   * The parameter order matches the order of the lookups in inflate, and each argument is stored
   * without changes in the field of the same name.
   */
  public ViewArticleDetailsBinding(@NonNull View rootView,
      @NonNull APButton collectionDelegationBtn, @NonNull APButton collectionDetailsBtn,
      @NonNull ConstraintLayout details, @NonNull EventView eventView,
      @NonNull ExceptionView exceptionView, @NonNull LinearLayout internationalTracking,
      @NonNull TextView internationalTrackingBtn, @NonNull LoadingSkeletonView loadingSkeletonView,
      @NonNull APButton locationHoursBtn, @NonNull TextView milestoneDescriptionTextView,
      @NonNull TextView milestoneTextView, @NonNull APButton openLockerBtn,
      @NonNull TextView recentUpdateView, @NonNull APButton velveRixImageBtn,
      @NonNull ExpandableTrackHistoryView trackHistoryView, @NonNull TextView txtTrackingId,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.collectionDelegationBtn = collectionDelegationBtn;
    this.collectionDetailsBtn = collectionDetailsBtn;
    this.details = details;
    this.eventView = eventView;
    this.exceptionView = exceptionView;
    this.internationalTracking = internationalTracking;
    this.internationalTrackingBtn = internationalTrackingBtn;
    this.loadingSkeletonView = loadingSkeletonView;
    this.locationHoursBtn = locationHoursBtn;
    this.milestoneDescriptionTextView = milestoneDescriptionTextView;
    this.milestoneTextView = milestoneTextView;
    this.openLockerBtn = openLockerBtn;
    this.recentUpdateView = recentUpdateView;
    this.velveRixImageBtn = velveRixImageBtn;
    this.trackHistoryView = trackHistoryView;
    this.txtTrackingId = txtTrackingId;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * inflate has no attachToRoot option. The layout is always added to parent, so a caller must not
   * add the root to another parent afterwards.
   */
  @NonNull
  public static ViewArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before any layout work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed because parent becomes the root.
    inflater.inflate(R.layout.view_article_details, parent);
    // id starts at the first required ID, so the failure message is correct even if the very first
    // lookup returns null.
    int id = R.id.collectionDelegationBtn;
    // The label lets any failed lookup skip every later lookup and the constructor, and fall
    // through to the single throw after the block.
    missingId: {
      APButton collectionDelegationBtn = ViewBindings.a(id, parent);
      if (collectionDelegationBtn == null) {
        break missingId;
      }

      id = R.id.collectionDetailsBtn;
      APButton collectionDetailsBtn = ViewBindings.a(id, parent);
      if (collectionDetailsBtn == null) {
        break missingId;
      }

      id = R.id.details;
      ConstraintLayout details = ViewBindings.a(id, parent);
      if (details == null) {
        break missingId;
      }

      // The event and exception views are app-specific types and are checked the same way as the
      // platform widgets.
      id = R.id.eventView;
      EventView eventView = ViewBindings.a(id, parent);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      ExceptionView exceptionView = ViewBindings.a(id, parent);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.internationalTracking;
      LinearLayout internationalTracking = ViewBindings.a(id, parent);
      if (internationalTracking == null) {
        break missingId;
      }

      // Despite the Btn suffix, this ID is assigned to a TextView, so the view in the layout must
      // be a TextView or a subclass of it.
      id = R.id.internationalTrackingBtn;
      TextView internationalTrackingBtn = ViewBindings.a(id, parent);
      if (internationalTrackingBtn == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView;
      LoadingSkeletonView loadingSkeletonView = ViewBindings.a(id, parent);
      if (loadingSkeletonView == null) {
        break missingId;
      }

      id = R.id.locationHoursBtn;
      APButton locationHoursBtn = ViewBindings.a(id, parent);
      if (locationHoursBtn == null) {
        break missingId;
      }

      id = R.id.milestoneDescriptionTextView;
      TextView milestoneDescriptionTextView = ViewBindings.a(id, parent);
      if (milestoneDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.milestoneTextView;
      TextView milestoneTextView = ViewBindings.a(id, parent);
      if (milestoneTextView == null) {
        break missingId;
      }

      // openLockerBtn is checked like every other button. A layout variant without it makes
      // inflate throw rather than leave the field null.
      id = R.id.openLockerBtn;
      APButton openLockerBtn = ViewBindings.a(id, parent);
      if (openLockerBtn == null) {
        break missingId;
      }

      id = R.id.recentUpdateView;
      TextView recentUpdateView = ViewBindings.a(id, parent);
      if (recentUpdateView == null) {
        break missingId;
      }

      id = R.id.velveRixImageBtn;
      APButton velveRixImageBtn = ViewBindings.a(id, parent);
      if (velveRixImageBtn == null) {
        break missingId;
      }

      id = R.id.trackHistoryView;
      ExpandableTrackHistoryView trackHistoryView = ViewBindings.a(id, parent);
      if (trackHistoryView == null) {
        break missingId;
      }

      // The snake_case resource txt_tracking_id maps to the camelCase field txtTrackingId, and the
      // error message reports the resource name.
      id = R.id.txt_tracking_id;
      TextView txtTrackingId = ViewBindings.a(id, parent);
      if (txtTrackingId == null) {
        break missingId;
      }

      // view_divider is a plain View with no specific widget type, so any view with this ID
      // passes.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.a(id, parent);
      if (viewDivider == null) {
        break missingId;
      }

      // This point is reached only when all 17 lookups succeed, so no field of the returned
      // binding is null.
      return new ViewArticleDetailsBinding(parent, collectionDelegationBtn, collectionDetailsBtn,
          details, eventView, exceptionView, internationalTracking, internationalTrackingBtn,
          loadingSkeletonView, locationHoursBtn, milestoneDescriptionTextView, milestoneTextView,
          openLockerBtn, recentUpdateView, velveRixImageBtn, trackHistoryView, txtTrackingId,
          viewDivider);
    }
    // If, for example, the trackHistoryView lookup returns null, id is still R.id.trackHistoryView
    // here, and the message ends with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
