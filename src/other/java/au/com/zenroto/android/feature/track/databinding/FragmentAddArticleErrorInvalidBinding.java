/*
 * View binding whose root is a CardView. getRoot returns that card.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.view.APButton;

public final class FragmentAddArticleErrorInvalidBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The constructor takes the card root and its button and text views and assigns rootView.
   */
  public FragmentAddArticleErrorInvalidBinding(@NonNull CardView rootView,
      @NonNull APButton addArticleInvalidCameraBtn, @NonNull TextView addArticleInvalidMessageTv,
      @NonNull APButton addArticleInvalidPrivacyPolicyBtn,
      @NonNull APButton addArticleInvalidScanAgainBtn,
      @NonNull APButton addArticleInvalidToDashboardBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
