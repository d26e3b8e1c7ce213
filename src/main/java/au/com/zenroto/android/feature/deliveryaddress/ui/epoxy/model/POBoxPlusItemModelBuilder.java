/*
 * Declares the chainable setters for POBoxPlusItemModel_: text fields, top and bottom margins,
 * corner and divider flags, a collection-point wrapper, an address-book callback, ids, layout and
 * span size, and four Epoxy lifecycle listeners.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;

import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface POBoxPlusItemModelBuilder {
    POBoxPlusItemModelBuilder address(String address);

    /**
     * Margins are plain ints; this builder sets no unit for them.
     */
    POBoxPlusItemModelBuilder bottomMargin(int bottomMargin);

    /**
     * The setter name and the parameter name differ; the argument is a
     * CollectionPointEpoxyWrapper.
     */
    POBoxPlusItemModelBuilder collectionPointWrapper(CollectionPointEpoxyWrapper collectionPointEpoxyWrapper);

    /**
     * Several overloads let a caller build the model id from longs, char sequences or numbers.
     */
    POBoxPlusItemModelBuilder id(long id);

    POBoxPlusItemModelBuilder id(long id1, long id2);

    POBoxPlusItemModelBuilder id(CharSequence id);

    POBoxPlusItemModelBuilder id(CharSequence id1, long id2);

    POBoxPlusItemModelBuilder id(CharSequence id1, CharSequence... idN);

    POBoxPlusItemModelBuilder id(Number... ids);

    /**
     * Despite the setter's name, it takes an AddressBookCallback.
     */
    POBoxPlusItemModelBuilder itemCallback(AddressBookCallback addressBookCallback);

    POBoxPlusItemModelBuilder layout(int layoutRes);

    POBoxPlusItemModelBuilder name(String name);

    POBoxPlusItemModelBuilder noBottomCorners(boolean noBottomCorners);

    POBoxPlusItemModelBuilder noTopCorners(boolean noTopCorners);

    /**
     * The listener types name POBoxPlusItemModel_ and its holder, so callbacks receive the
     * concrete model.
     */
    POBoxPlusItemModelBuilder onBind(OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelBoundListener);

    POBoxPlusItemModelBuilder onUnbind(OnModelUnboundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelUnboundListener);

    POBoxPlusItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelVisibilityChangedListener);

    POBoxPlusItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelVisibilityStateChangedListener);

    POBoxPlusItemModelBuilder showDivider(boolean showDivider);

    POBoxPlusItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    POBoxPlusItemModelBuilder suiteAddress(String suiteAddress);

    POBoxPlusItemModelBuilder topMargin(int topMargin);
}
