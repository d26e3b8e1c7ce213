/*
 * Holds two ComposeView references for the more screen layout and reports the first one as the
 * root through the ViewBinding contract.
 */
package au.com.zenroto.android.feature.more.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the more screen's compose layout.
 */
@SuppressWarnings("ALL")
public final class MoreScreeComposeBinding implements ViewBinding {
  public final ComposeView rootView;

  public final ComposeView contentView;

  public MoreScreeComposeBinding(ComposeView rootView, ComposeView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
    // Returns rootView rather than contentView, so code that attaches this binding gets the outer
    // view.
    return rootView;
  }

}
