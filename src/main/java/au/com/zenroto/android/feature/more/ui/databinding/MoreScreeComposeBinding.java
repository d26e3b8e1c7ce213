/*
 * Wraps the more_scree_compose layout, whose root is a single ComposeView, in a ViewBinding:
 * inflate builds the view with no parent, and bind casts that root and exposes it through both
 * fields.
 */
package au.com.zenroto.android.feature.more.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class MoreScreeComposeBinding implements ViewBinding {
  public final ComposeView rootView;

  public final ComposeView contentView;

  public MoreScreeComposeBinding(ComposeView rootView,
      ComposeView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MoreScreeComposeBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the view detached, so the caller must add
    // getRoot to its own hierarchy.
    return bind(inflater.inflate(au.com.zenroto.android.R.layout.more_scree_compose, null, false));
  }

  public static MoreScreeComposeBinding bind(View rootView) {
    // The layout's root is the compose view itself.
    ComposeView contentView = (ComposeView) rootView;
    // Both fields receive the same object, so getRoot and contentView are one view; a root that is
    // not a ComposeView fails at the cast with ClassCastException.
    return new MoreScreeComposeBinding(contentView, contentView);
  }
}
