/*
 * Declares the chained setters for AddressBookHeaderModel_, an Epoxy header that can show a
 * loading state or an empty state. The empty state has an icon, icon color, header and details
 * values, an optional footer and a click handler. Each setter returns the builder, so calls can be
 * chained within a controller's build.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AddressBookHeaderModelBuilder {
  AddressBookHeaderModelBuilder id(long id);

  AddressBookHeaderModelBuilder id(long id1, long id2);

  AddressBookHeaderModelBuilder id(CharSequence key);

  AddressBookHeaderModelBuilder id(CharSequence key, long id);

  AddressBookHeaderModelBuilder id(CharSequence key, CharSequence... otherIds);

  AddressBookHeaderModelBuilder id(Number... ids);

  AddressBookHeaderModelBuilder layout(int layoutRes);

  AddressBookHeaderModelBuilder showLoadingState(boolean showLoading);

  AddressBookHeaderModelBuilder showEmptyState(boolean showEmpty);

  /**
   * This overload's listener receives the model, its AddressHeaderHolder, the clicked view and the
   * adapter position together. The View.OnClickListener overload below receives only the view.
   */
  AddressBookHeaderModelBuilder clickListener(
      OnModelClickListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener);

  AddressBookHeaderModelBuilder icon(int emptyIcon);

  AddressBookHeaderModelBuilder iconColor(int emptyIconColor);

  AddressBookHeaderModelBuilder header(int noAddressLabel);

  AddressBookHeaderModelBuilder details(int noAddressDetail);

  AddressBookHeaderModelBuilder hasFooter(boolean b);

  /**
   * Takes a plain View.OnClickListener for callers that need neither the model nor the holder.
   */
  AddressBookHeaderModelBuilder clickListener(View.OnClickListener onClickListener);

  AddressBookHeaderModelBuilder onBind(
      OnModelBoundListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener);

  AddressBookHeaderModelBuilder onUnbind(
      OnModelUnboundListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener);

  AddressBookHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener);

  AddressBookHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener);

  /**
   * The span callback is used only under a grid layout and returns the number of columns this
   * header occupies.
   */
  AddressBookHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
