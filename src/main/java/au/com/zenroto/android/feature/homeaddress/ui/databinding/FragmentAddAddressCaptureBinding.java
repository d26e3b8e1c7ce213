/*
 * Binds the views of the fragment_add_address_capture layout. inflate builds the layout with no
 * parent and checks that the address_capture_button and enter_address_input children exist. It
 * then returns a binding holding the root LinearLayout and the button, or throws when a child is
 * missing.
 */
package au.com.zenroto.android.feature.homeaddress.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.APButton;
import au.com.zenroto.android.feature.homeaddress.ui.R;
import au.com.zenroto.android.feature.homeaddress.ui.view.AutoCompleteAddressView;

public final class FragmentAddAddressCaptureBinding implements ViewBinding {
  @NonNull
  public final APButton addressCaptureButton;

  @NonNull
  public final LinearLayout rootView;

  public FragmentAddAddressCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull APButton addressCaptureButton) {
    this.rootView = rootView;
    this.addressCaptureButton = addressCaptureButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree detached, so the caller must add
    // getRoot() to its own container.
    View rootView = inflater.inflate(R.layout.fragment_add_address_capture, null, false);
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.address_capture_button;
      APButton addressCaptureButton = (APButton) ViewBindings.findChildViewById(rootView, id);
      if (addressCaptureButton == null) {
        break missingId;
      }

      id = R.id.enter_address_input;
      AutoCompleteAddressView enterAddressInput = (AutoCompleteAddressView) ViewBindings.findChildViewById(rootView, id);
      if (enterAddressInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentAddAddressCaptureBinding((LinearLayout) rootView, addressCaptureButton);
    }
    // getResourceName turns the last id tried into its package:type/entry form, so the message
    // names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
