/*
 * Inflates fragment_address_capture and exposes its BigHeadContainer root plus the add-address
 * container, card view, heading and content text views. inflate tests the result of ViewBindings.a
 * for five ids in a fixed order. Any null leaves the labelled block and leads to a
 * NullPointerException naming the id checked last. Only when all five pass does it build the
 * binding.
 */
package au.com.zenroto.android.feature.homeaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.view.BigHeadContainer;

public final class FragmentAddressCaptureBinding implements ViewBinding {
  @NonNull
  public final BigHeadContainer rootView;

  @NonNull
  public final FrameLayout addAddressContainer;

  @NonNull
  public final BigHeadContainer container;

  @NonNull
  public final TextView content;

  @NonNull
  public final CardView contentView;

  @NonNull
  public final TextView heading;

  public FragmentAddressCaptureBinding(@NonNull BigHeadContainer rootView,
      @NonNull FrameLayout addAddressContainer, @NonNull BigHeadContainer container,
      @NonNull TextView content, @NonNull CardView contentView, @NonNull TextView heading) {
    this.rootView = rootView;
    this.addAddressContainer = addAddressContainer;
    this.container = container;
    this.content = content;
    this.contentView = contentView;
    this.heading = heading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because there is no parent, so the caller must attach
    // getRoot() to the screen itself.
    View rootView = inflater.inflate(R.layout.fragment_address_capture, null, false);
    int id;
    missingId: {
      id = R.id.add_address_container;
      FrameLayout addAddressContainer = ViewBindings.a(id, rootView);
      if (addAddressContainer == null) {
        break missingId;
      }

      // The layout root is itself the container, so rootView and container end up as the same
      // object. The cast throws ClassCastException if the root element is any other view type.
      BigHeadContainer container = (BigHeadContainer) rootView;

      // The card content view is required by the layout but not kept in the binding.
      id = R.id.cardContent;
      LinearLayout cardContent = ViewBindings.a(id, rootView);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.a(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      CardView contentView = ViewBindings.a(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.a(id, rootView);
      if (heading == null) {
        break missingId;
      }

      // container is passed for both the rootView and container arguments, which is why both
      // fields reference one view.
      return new FragmentAddressCaptureBinding(container, addAddressContainer,
          container, content, contentView, heading);
    }
    // For example, if only heading is absent, the first four checks pass and id is left at
    // R.id.heading, so the message names the heading resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
