package au.com.zenroto.android.feature.locations.ui.epoxy.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LocationListFooterViewModel_} instances.
 */
public interface LocationListFooterViewModelBuilder {
  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListFooterViewModelBuilder id(long id);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListFooterViewModelBuilder id(long id1, long id2);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListFooterViewModelBuilder id(CharSequence key);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListFooterViewModelBuilder id(CharSequence key, long id);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListFooterViewModelBuilder id(CharSequence key, CharSequence... other);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListFooterViewModelBuilder id(Number... ids);

  /**
   * The layout resource to use for this model. This eliminates the need to override {@link
   * com.airbnb.epoxy.EpoxyModel#getDefaultLayout()} in a subclass. You must call this to fill in
   * that overridden method, or alternatively you may override {@link
   * com.airbnb.epoxy.EpoxyModel#getDefaultLayout()} in a subclass to leave the layout undefined
   * here.
   */
  LocationListFooterViewModelBuilder layout(int layoutRes);

  /**
   * An {@link com.airbnb.epoxy.OnModelBoundListener} to be called when this model is bound to a
   * view.
   */
  LocationListFooterViewModelBuilder onBind(
      OnModelBoundListener<LocationListFooterViewModel_, LocationListFooterView> listener);

  /**
   * An {@link com.airbnb.epoxy.OnModelUnboundListener} to be called when this model is unbound.
   */
  LocationListFooterViewModelBuilder onUnbind(
      OnModelUnboundListener<LocationListFooterViewModel_, LocationListFooterView> listener);

  /**
   * An {@link com.airbnb.epoxy.OnModelVisibilityChangedListener} to be called when the visibility
   * of this model changes.
   */
  LocationListFooterViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListFooterViewModel_, LocationListFooterView> listener
      );

  /**
   * An {@link com.airbnb.epoxy.OnModelVisibilityStateChangedListener} to be called when the
   * visibility state of this model changes.
   */
  LocationListFooterViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListFooterViewModel_, LocationListFooterView> listener
      );

  /**
   * Overrides how many spans this model takes up.
   */
  LocationListFooterViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
