/*
 * Holds typed references to the root ConstraintLayout, an ImageView and a ComposeView of the
 * survey prompt layout. bind builds this holder from an already inflated view.
 */
package au.com.zenroto.android.feature.nps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.nps.R;

public final class ViewNpsSurveyPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ComposeView composeView;

  public ViewNpsSurveyPromptBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView, @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNpsSurveyPromptBinding bind(@NonNull final View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id is set before each
    // lookup so that it names the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.a(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.a(R.id.compose_view, rootView);
      if (composeView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException.
      return new ViewNpsSurveyPromptBinding((ConstraintLayout) rootView, imageView, composeView
        );
    }
    // The message carries the resource name of the missing id, taken from the view's resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
