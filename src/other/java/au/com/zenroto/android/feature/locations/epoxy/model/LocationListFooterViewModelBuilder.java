package au.com.zenroto.android.feature.locations.epoxy.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A interface to help build the model in a type safe manner.
 *
 */
public interface LocationListFooterViewModelBuilder {
  /**
   * @param key a stable and unique key used for diffing
   */
  LocationListFooterViewModelBuilder id(long key);

  /**
   * @param id1 first part of a stable and unique key used for diffing
   * @param id2 second part of a stable and unique key used for diffing
   */
  LocationListFooterViewModelBuilder id(long id1, long id2);

  /**
   * @param key a stable and unique key used for diffing
   */
  LocationListFooterViewModelBuilder id(CharSequence key);

  /**
   * @param key a stable and unique key used for diffing
   * @param id a number added to the key
   */
  LocationListFooterViewModelBuilder id(CharSequence key, long id);

  /**
   * @param key a stable and unique key used for diffing
   * @param otherKeys further parts of the key
   */
  LocationListFooterViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids a stable and unique key used for diffing
   */
  LocationListFooterViewModelBuilder id(Number... ids);

  /**
   * @param layoutRes Layout resource ID to use for the generated Model.
   */
  LocationListFooterViewModelBuilder layout(int layoutRes);

  /**
   * @param callback A callback to be called after the view is bound.
   */
  LocationListFooterViewModelBuilder onBind(OnModelBoundListener<LocationListFooterViewModel_, LocationListFooterView> callback);

  /**
   * @param callback A callback to be called after the view is unbound.
   */
  LocationListFooterViewModelBuilder onUnbind(OnModelUnboundListener<LocationListFooterViewModel_, LocationListFooterView> callback);

  /**
   * @param callback A callback to be called when the visibility of the view changes.
   */
  LocationListFooterViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocationListFooterViewModel_, LocationListFooterView> callback);

  /**
   * @param callback A callback to be called when the visibility state of the view changes.
   */
  LocationListFooterViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationListFooterViewModel_, LocationListFooterView> callback);

  /**
   * A callback for a custom span size override to be used
   * when this model is added to a controller.
   */
  LocationListFooterViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
