/*
 * Declares the chained setters a controller uses to fill in one location row before adding it,
 * each returning the builder so the calls can be strung together; LocationListItemModel_
 * implements it and narrows each return type to itself.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model;

import au.com.zenroto.android.feature.locations.model.LocationPoint;
import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LocationListItemModelBuilder {
  LocationListItemModelBuilder name(String name);

  LocationListItemModelBuilder address(String address);

  LocationListItemModelBuilder showDivider(boolean showDivider);

  LocationListItemModelBuilder topMargin(int topMargin);

  LocationListItemModelBuilder bottomMargin(int bottomMargin);

  LocationListItemModelBuilder distance(String distance);

  /**
   * The callback counts toward the row's equality only by whether it is set, so swapping one
   * callback for another does not on its own change the row.
   */
  LocationListItemModelBuilder itemCallback(LocationResultController.LocationListCallback itemCallback);

  LocationListItemModelBuilder locationPoint(LocationPoint locationPoint);

  LocationListItemModelBuilder noTopCorners(boolean noTopCorners);

  LocationListItemModelBuilder noBottomCorners(boolean noBottomCorners);

  /**
   * The bound listener is called after each bind with the model, its holder and the adapter
   * position.
   */
  LocationListItemModelBuilder onBind(OnModelBoundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

  LocationListItemModelBuilder onUnbind(OnModelUnboundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

  LocationListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

  LocationListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener);

  LocationListItemModelBuilder layout(int layoutRes);

  LocationListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * These overloads build the row's id from numbers, strings or a mix; rows need distinct ids so
   * Epoxy can tell them apart across updates.
   */
  LocationListItemModelBuilder id(long id);

  LocationListItemModelBuilder id(Number... ids);

  LocationListItemModelBuilder id(long key1, long key2);

  LocationListItemModelBuilder id(CharSequence key);

  LocationListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LocationListItemModelBuilder id(CharSequence key, long id);
}
