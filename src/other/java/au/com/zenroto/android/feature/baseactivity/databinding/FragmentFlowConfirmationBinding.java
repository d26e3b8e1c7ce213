/*
 * Inflates the flow confirmation layout and binds its proceed button, card content, image and text
 * into typed fields. The root must be a BigHeadContainer, and it is stored twice, as rootView and
 * as container. Children are resolved in a fixed order. The first absent one aborts with a
 * NullPointerException naming that id.
 */
package au.com.zenroto.android.feature.baseactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.view.APButton;
import au.com.zenroto.android.feature.base.view.BigHeadContainer;

public final class FragmentFlowConfirmationBinding implements ViewBinding {
  @NonNull
  public final BigHeadContainer rootView;

  @NonNull
  public final APButton btnProceed;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final ImageView confirmationImage;

  @NonNull
  public final TextView confirmationText;

  /**
   * Same object as rootView. inflate passes the inflated root for both.
   */
  @NonNull
  public final BigHeadContainer container;

  /**
   * container comes second here, unlike the field order, so a new caller must match this parameter
   * order and not the field layout.
   */
  public FragmentFlowConfirmationBinding(@NonNull BigHeadContainer rootView,
      @NonNull BigHeadContainer container, @NonNull APButton btnProceed,
      @NonNull LinearLayout cardContent, @NonNull ImageView confirmationImage,
      @NonNull TextView confirmationText) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardContent = cardContent;
    this.confirmationImage = confirmationImage;
    this.confirmationText = confirmationText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root comes back detached and the caller must
    // add it to a hierarchy. Because there is no parent, no layout parameters are created for the
    // root from the inflater.
    View rootView = inflater.inflate(R.layout.fragment_flow_confirmation, null, false);
    // Throws ClassCastException if the layout's root is not a BigHeadContainer, before any child
    // is looked up.
    BigHeadContainer container = (BigHeadContainer) rootView;

    int id;
    // id is updated before each lookup, so a break names the failing view. For example, a null at
    // confirmationImage reports that id even though btnProceed and cardContent were found.
    missingId: {
      id = R.id.btnProceed;
      APButton btnProceed = (APButton) ViewBindings.a(id, rootView);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardContent;
      LinearLayout cardContent = (LinearLayout) ViewBindings.a(id, rootView);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.confirmationImage;
      ImageView confirmationImage = (ImageView) ViewBindings.a(id, rootView);
      if (confirmationImage == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = (TextView) ViewBindings.a(id, rootView);
      if (confirmationText == null) {
        break missingId;
      }

      // container is passed as both rootView and container to fill the two matching parameters.
      return new FragmentFlowConfirmationBinding(container, container, btnProceed,
          cardContent, confirmationImage, confirmationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
