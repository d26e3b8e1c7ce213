/*
 * View binding for a pin item layout, with a ConstraintLayout root and one TextView inside it.
 * getRoot returns the layout, and there is no inflate or bind method here, so callers must
 * construct it with views they already have.
 */
package au.com.zenroto.android.feature.base.ui.view.pin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewItemPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public ViewItemPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
