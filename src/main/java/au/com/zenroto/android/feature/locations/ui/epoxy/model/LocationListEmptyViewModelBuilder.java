package au.com.zenroto.android.feature.locations.ui.epoxy.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LocationListEmptyViewModel_} instances.
 */
public interface LocationListEmptyViewModelBuilder {
  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListEmptyViewModelBuilder id(long id);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListEmptyViewModelBuilder id(long id1, long id2);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListEmptyViewModelBuilder id(CharSequence key);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListEmptyViewModelBuilder id(CharSequence key, long id);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListEmptyViewModelBuilder id(CharSequence key, CharSequence... other);

  /**
   * Set an id to use for this model in a list. This eliminates the need to override
   * {@link com.airbnb.epoxy.EpoxyModel#getId()} in a subclass. You do not need to call this,
   * this is just a convenience to fill in an otherwise necessary method.
   * <p>
   * This should have a unique value for all models within a subclass of {@link
   * com.airbnb.epoxy.EpoxyController}
   */
  LocationListEmptyViewModelBuilder id(Number... ids);

  /**
   * The layout resource to use for this model. This eliminates the need to override {@link
   * com.airbnb.epoxy.EpoxyModel#getDefaultLayout()} in a subclass. You must call this to fill in
   * that overridden method, or alternatively you may override {@link
   * com.airbnb.epoxy.EpoxyModel#getDefaultLayout()} in a subclass to leave the layout undefined
   * here.
   */
  LocationListEmptyViewModelBuilder layout(int layoutRes);

  /**
   * An {@link com.airbnb.epoxy.OnModelBoundListener} to be called when this model is bound to a
   * view.
   */
  LocationListEmptyViewModelBuilder onBind(
      OnModelBoundListener<LocationListEmptyViewModel_, LocationListEmptyView> listener);

  /**
   * An {@link com.airbnb.epoxy.OnModelUnboundListener} to be called when this model is unbound.
   */
  LocationListEmptyViewModelBuilder onUnbind(
      OnModelUnboundListener<LocationListEmptyViewModel_, LocationListEmptyView> listener);

  /**
   * An {@link com.airbnb.epoxy.OnModelVisibilityChangedListener} to be called when the visibility
   * of this model changes.
   */
  LocationListEmptyViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> listener
      );

  /**
   * An {@link com.airbnb.epoxy.OnModelVisibilityStateChangedListener} to be called when the
   * visibility state of this model changes.
   */
  LocationListEmptyViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> listener
      );

  /**
   * Overrides how many spans this model takes up.
   */
  LocationListEmptyViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
