/*
 * Declares the chained setter API for one location row in an Epoxy list. It covers display strings
 * (name, address, distance), the LocationPoint the row represents, spacing and divider settings,
 * and a LocationResultController.LocationListCallback for row events. It also has the usual Epoxy
 * id, layout, lifecycle and span hooks. Every method returns the builder, so a controller can
 * configure a row in one expression.
 */
package au.com.zenroto.android.feature.locations.epoxy.model;

import au.com.zenroto.android.feature.locations.epoxy.LocationResultController;
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LocationListItemModelBuilder {
    LocationListItemModelBuilder address(String address);

    /**
     * topMargin and bottomMargin take plain ints; the model that consumes them decides which unit
     * they are read in.
     */
    LocationListItemModelBuilder bottomMargin(int bottomMargin);

    LocationListItemModelBuilder distance(String distance);

    LocationListItemModelBuilder id(long id);

    LocationListItemModelBuilder id(long id1, long id2);

    LocationListItemModelBuilder id(CharSequence key);

    LocationListItemModelBuilder id(CharSequence key, long id);

    LocationListItemModelBuilder id(CharSequence key1, CharSequence... keys);

    LocationListItemModelBuilder id(Number... ids);

    LocationListItemModelBuilder itemCallback(LocationResultController.LocationListCallback itemCallback);

    LocationListItemModelBuilder layout(int layoutRes);

    LocationListItemModelBuilder locationPoint(LocationPoint locationPoint);

    LocationListItemModelBuilder name(String name);

    LocationListItemModelBuilder onBind(OnModelBoundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

    LocationListItemModelBuilder onUnbind(OnModelUnboundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

    LocationListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

    LocationListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

    /**
     * The divider is set per row, so a caller can switch it off for individual rows, such as the
     * last one in a group.
     */
    LocationListItemModelBuilder showDivider(boolean showDivider);

    /**
     * The span size callback lets a grid layout give this row a different column span; without it,
     * Epoxy falls back to the model's default span size.
     */
    LocationListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    LocationListItemModelBuilder topMargin(int topMargin);
}
