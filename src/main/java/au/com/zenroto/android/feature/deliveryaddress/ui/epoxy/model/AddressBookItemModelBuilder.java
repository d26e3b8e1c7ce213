/*
 * Declares the chainable setters that controller code uses to configure an address-book item row,
 * with each method returning the builder so calls can follow one another. It covers the row's
 * content (name, address, collection-point wrapper), its margins, corner and divider options, an
 * item callback, and the usual Epoxy id, layout, listener and span-size options.
 * AddressBookItemModel_ implements every method.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;

import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set on EpoxyModel lists
 * Generated file. Do not modify! */
public interface AddressBookItemModelBuilder {

  /**
   * Null is allowed here. Equality of built models depends only on whether a callback is present.
   */
  AddressBookItemModelBuilder itemCallback(@Nullable AddressBookCallback itemCallback);

  AddressBookItemModelBuilder topMargin(int topMargin);

  AddressBookItemModelBuilder bottomMargin(int bottomMargin);

  AddressBookItemModelBuilder noTopCorners(boolean noTopCorners);

  AddressBookItemModelBuilder noBottomCorners(boolean noBottomCorners);

  AddressBookItemModelBuilder address(String address);

  AddressBookItemModelBuilder showDivider(boolean showDivider);

  /**
   * Models built with different wrappers are compared through the wrapper's own equals.
   */
  AddressBookItemModelBuilder collectionPointWrapper(CollectionPointEpoxyWrapper collectionPointWrapper);

  AddressBookItemModelBuilder name(String name);

  /**
   * Each id overload produces one long id. The keys can be numbers, text or a mix of both.
   */
  AddressBookItemModelBuilder id(long id);

  AddressBookItemModelBuilder id(@Nullable Number... ids);

  AddressBookItemModelBuilder id(long key1, long key2);

  AddressBookItemModelBuilder id(@Nullable CharSequence key);

  AddressBookItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  AddressBookItemModelBuilder id(@Nullable CharSequence key, long id);

  AddressBookItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listeners are typed to the concrete model and its holder, so a callback receives the exact
   * model that was bound.
   */
  AddressBookItemModelBuilder onBind(OnModelBoundListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener);

  AddressBookItemModelBuilder onUnbind(OnModelUnboundListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener);

  AddressBookItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener);

  AddressBookItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener);

  AddressBookItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
