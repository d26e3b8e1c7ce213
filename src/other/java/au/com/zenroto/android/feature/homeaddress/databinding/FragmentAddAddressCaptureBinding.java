/*
 * Inflates fragment_add_address_capture and keeps only its LinearLayout root and add-address
 * button. inflate tests the result of ViewBindings.a for each required id in turn. The first null
 * breaks out of the labelled block with id still holding that id, and the method throws
 * NullPointerException naming that resource.
 */
package au.com.zenroto.android.feature.homeaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.view.APButton;
import au.com.zenroto.android.feature.homeaddress.view.AutoCompleteAddressView;

public final class FragmentAddAddressCaptureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final APButton addAddressBtn;

  public FragmentAddAddressCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull APButton addAddressBtn) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add
    // getRoot() to a view hierarchy itself.
    View rootView = inflater.inflate(R.layout.fragment_add_address_capture, null, false);
    int id;
    missingId: {
      id = R.id.add_address_btn;
      APButton addAddressBtn = ViewBindings.a(id, rootView);
      if (addAddressBtn == null) {
        break missingId;
      }

      // The auto-complete view is required by the layout but not kept in the binding.
      id = R.id.autoCompleteAddress;
      AutoCompleteAddressView autoCompleteAddress = ViewBindings.a(id, rootView);
      if (autoCompleteAddress == null) {
        break missingId;
      }

      return new FragmentAddAddressCaptureBinding((LinearLayout) rootView, addAddressBtn);
    }
    // For example, if the button is present but autoCompleteAddress is not, id still holds
    // R.id.autoCompleteAddress, so that resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
