/*
 * Holds the two ComposeView references of the NPS compose layout; getRoot returns rootView as the
 * binding's root, while secondaryView is a second ComposeView exposed for the caller to fill.
 */
package au.com.zenroto.android.feature.nps.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ViewNpsComposeScreenBinding implements ViewBinding {
  public final ComposeView rootView;

  public final ComposeView secondaryView;

  public ViewNpsComposeScreenBinding(ComposeView rootView,
      ComposeView secondaryView) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
