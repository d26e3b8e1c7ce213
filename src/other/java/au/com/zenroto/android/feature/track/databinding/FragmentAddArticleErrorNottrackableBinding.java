/*
 * View binding with a CardView root that getRoot returns as the layout's top view.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.view.APButton;

public final class FragmentAddArticleErrorNottrackableBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The constructor takes the card root and two buttons and assigns rootView.
   */
  public FragmentAddArticleErrorNottrackableBinding(@NonNull CardView rootView,
      @NonNull APButton addArticleNottrackableProductsBtn,
      @NonNull APButton addArticleNottrackableScanAgainBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
