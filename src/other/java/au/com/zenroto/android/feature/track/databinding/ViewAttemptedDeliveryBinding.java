/*
 * View binding holding two ComposeViews, the root returned by getRoot and a compose field.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ViewAttemptedDeliveryBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView compose;

  public ViewAttemptedDeliveryBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.compose = compose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
