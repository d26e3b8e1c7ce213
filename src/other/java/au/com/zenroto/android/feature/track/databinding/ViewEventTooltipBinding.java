/*
 * View binding for the view_event_tooltip layout, a ConstraintLayout root with a close icon, a
 * learn-more button and title and text views. inflate builds the layout without a parent, checks
 * the four child IDs in order, and throws on the first one that yields null.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.view.APButton;

public final class ViewEventTooltipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final APButton learnMoreButton;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView tooltipTitle;

  public ViewEventTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull APButton learnMoreButton,
      @NonNull TextView tooltipText, @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.learnMoreButton = learnMoreButton;
    this.tooltipText = tooltipText;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated root is left without a parent, so the caller must attach or host it.
   */
  @NonNull
  public static ViewEventTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached, and the
    // layout_ attributes on its root element get no parent LayoutParams.
    View root = inflater.inflate(R.layout.view_event_tooltip, null, false);
    // The closeBtn and learnMoreBtn resources fill the closeButton and learnMoreButton fields, so
    // resource IDs and field names differ.
    int id = R.id.closeBtn;
    // id is updated before each lookup. If, for example, tooltipText yields null, the message
    // names R.id.tooltipText.
    missingId: {
      ImageView closeButton = ViewBindings.a(id, root);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      APButton learnMoreButton = ViewBindings.a(id, root);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.a(id, root);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.tooltipTitle;
      TextView tooltipTitle = ViewBindings.a(id, root);
      if (tooltipTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. If the layout's root is not a
      // ConstraintLayout, it throws ClassCastException.
      return new ViewEventTooltipBinding((ConstraintLayout) root, closeButton, learnMoreButton,
          tooltipText, tooltipTitle);
    }
    // Unlike the parent-based inflate methods, this reads resources from the inflated root itself,
    // because no parent exists.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
