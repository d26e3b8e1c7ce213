package au.com.zenroto.android.feature.intro.ui.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWhatsNewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public ActivityWhatsNewBinding(ConstraintLayout rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * Always returns the ConstraintLayout passed to the constructor, never the ComposeView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
