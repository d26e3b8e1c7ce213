/*
 * Binds the views of the fragment_address_capture layout, whose root is a BigHeadContainer.
 * inflate builds the layout detached from any parent, then looks up the layout, subtitleText,
 * cardView, mailCard and heading children in that order. It builds the binding from the ones it
 * keeps; the first missing child ends the lookup with a NullPointerException naming its id. The
 * root is stored twice, as rootView and as container.
 */
package au.com.zenroto.android.feature.homeaddress.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer;
import au.com.zenroto.android.feature.homeaddress.ui.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentAddressCaptureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MaterialCardView mailCard;

  /**
   * Bound to the view with id subtitleText.
   */
  @NonNull
  public final TextView postalDescText;

  /**
   * Bound to the view with id heading.
   */
  @NonNull
  public final TextView postalTitleText;

  @NonNull
  public final BigHeadContainer rootView;

  /**
   * Same object as rootView: inflate passes the cast root for both constructor arguments.
   */
  @NonNull
  public final BigHeadContainer container;

  public FragmentAddressCaptureBinding(@NonNull BigHeadContainer rootView,
      @NonNull FrameLayout layout, @NonNull TextView postalDescText,
      @NonNull BigHeadContainer container, @NonNull MaterialCardView mailCard,
      @NonNull TextView postalTitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.postalDescText = postalDescText;
    this.container = container;
    this.mailCard = mailCard;
    this.postalTitleText = postalTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_address_capture, null, false);
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout;
      FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView postalDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postalDescText == null) {
        break missingId;
      }

      // The root itself is taken as the container, with no lookup, so a root of any other type
      // throws ClassCastException here rather than the missing-view exception.
      BigHeadContainer container = (BigHeadContainer) rootView;

      id = R.id.cardView;
      LinearLayout cardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mailCard;
      MaterialCardView mailCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (mailCard == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView postalTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postalTitleText == null) {
        break missingId;
      }

      return new FragmentAddressCaptureBinding(container, layout, postalDescText, container,
          mailCard, postalTitleText);
    }
    // If heading is absent, id still holds R.id.heading when the block is left, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
