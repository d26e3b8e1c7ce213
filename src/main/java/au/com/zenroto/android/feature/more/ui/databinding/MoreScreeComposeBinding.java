package au.com.zenroto.android.feature.more.ui.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are ComposeView; getRoot returns rootView, never contentView.
 */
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

}
