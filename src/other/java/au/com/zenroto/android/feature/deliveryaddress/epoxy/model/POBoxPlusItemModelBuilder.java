/*
 * Declares chainable setters for a PO Box item in the delivery-address list, each returning the
 * builder so a controller can configure the item in one expression. Beyond the usual Epoxy
 * identity, layout, listener and span-size setters, it carries the item's callback, top and bottom
 * margins, address and suite address text, name, divider flag and a collection-point wrapper.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link POBoxPlusItemModel}.
 */
public interface POBoxPlusItemModelBuilder {
    POBoxPlusItemModelBuilder id(long id);

    POBoxPlusItemModelBuilder id(long id, long id1);

    POBoxPlusItemModelBuilder id(CharSequence id);

    POBoxPlusItemModelBuilder id(CharSequence id, long id1);

    /**
     * The first key plus every further key make up one id, so the item can be keyed by several
     * strings together.
     */
    POBoxPlusItemModelBuilder id(CharSequence id, CharSequence... registeredId);

    POBoxPlusItemModelBuilder id(Number... ids);

    POBoxPlusItemModelBuilder layout(int layoutRes);

    POBoxPlusItemModelBuilder onBind(OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> listener);

    POBoxPlusItemModelBuilder onUnbind(OnModelUnboundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> listener);

    POBoxPlusItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> listener);

    POBoxPlusItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> listener);

    POBoxPlusItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    POBoxPlusItemModelBuilder itemCallback(AddressBookCallback itemCallback);

    POBoxPlusItemModelBuilder bottomMargin(int bottomMarginPx);

    POBoxPlusItemModelBuilder topMargin(int topMarginPx);

    POBoxPlusItemModelBuilder address(String address);

    POBoxPlusItemModelBuilder suiteAddress(String formatSuite);

    POBoxPlusItemModelBuilder name(String name);

    POBoxPlusItemModelBuilder showDivider(boolean show);

    /**
     * The collection point arrives inside a single CollectionPointEpoxyWrapper, so one setter
     * supplies all of its data at once.
     */
    POBoxPlusItemModelBuilder collectionPointWrapper(CollectionPointEpoxyWrapper collectionPointWrapper);
}
