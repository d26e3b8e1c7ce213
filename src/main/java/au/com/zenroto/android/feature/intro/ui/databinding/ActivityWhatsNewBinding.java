/*
 * Holds typed references to the What's New layout's root ConstraintLayout and its ComposeView.
 * inflate builds the view tree from R.layout.activity_whats_new and hands it to bind. bind looks
 * up the ComposeView by ID and fails at once if it is absent.
 */
package au.com.zenroto.android.feature.intro.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.intro.ui.R;

public final class ActivityWhatsNewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public ActivityWhatsNewBinding(ConstraintLayout rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWhatsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is always the
    // inflated layout, never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWhatsNewBinding bind(View rootView) {
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
    // A layout without R.id.composeView throws a NullPointerException naming the missing resource,
    // instead of producing a binding with a null field.
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.composeView)));
    }
    // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ActivityWhatsNewBinding((ConstraintLayout) rootView, composeView);
  }
}
