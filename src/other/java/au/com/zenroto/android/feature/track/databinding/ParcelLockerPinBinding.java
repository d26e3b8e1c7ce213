/*
 * View binding holding two ComposeViews, the root that getRoot returns and the pinEntry view.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ParcelLockerPinBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView pinEntry;

  public ParcelLockerPinBinding(@NonNull ComposeView rootView, @NonNull ComposeView pinEntry) {
    this.rootView = rootView;
    this.pinEntry = pinEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
