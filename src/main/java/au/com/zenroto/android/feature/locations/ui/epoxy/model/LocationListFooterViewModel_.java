/*
 * Epoxy model for the footer view at the end of the location list, inflating
 * view_location_list_footer_view by default and always taking the full row width in a grid. Its
 * setters for id, layout, visibility and listeners return the model itself so calls chain, and the
 * listener setters call onMutation so a change made after the model was handed to a controller is
 * flagged. The bound listener is the only one kept: it fires after every bind and counts in equals
 * and hashCode.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model;


import au.com.zenroto.android.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationListFooterViewModel_ extends EpoxyModel<LocationListFooterView> implements GeneratedModel<LocationListFooterView>, LocationListFooterViewModelBuilder {
  /**
   * Null until onBind sets it; reset nulls it again, and handlePostBind invokes it with this
   * model, the bound view and its position.
   */
  private OnModelBoundListener<LocationListFooterViewModel_, LocationListFooterView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LocationListFooterViewModel_, LocationListFooterView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LocationListFooterViewModel_, LocationListFooterView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LocationListFooterViewModel_, LocationListFooterView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Snapshots the model when it joins the controller, giving the bind-time validations a
    // baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(LocationListFooterView object) {
    super.unbind(object);
  }

  @Override
  public void bind(LocationListFooterView object) {
    super.bind(object);
  }

  @Override
  public void bind(LocationListFooterView object, EpoxyModel previousModel) {
    // When Epoxy rebinds a view that last showed another model, that model may be of another type;
    // that case falls back to the plain bind, and since this model has no attributes to diff, the
    // same-type case also ends in the base bind.
    if (!(previousModel instanceof LocationListFooterViewModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public LocationListFooterViewModel_ onBind(
      OnModelBoundListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    // onMutation runs before the assignment so a model already added to a controller is flagged
    // before it changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Accepts an unbind listener; the listener is not kept.
   */
  @Override
  public LocationListFooterViewModel_ onUnbind(
      OnModelUnboundListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    onMutation();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public LocationListFooterViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LocationListFooterView view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @SuppressWarnings("unchecked")
  @Override
  public LocationListFooterViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LocationListFooterView view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LocationListFooterView object, int position) {
    // Fails with the given message if the model differs from the snapshot taken in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LocationListFooterView object, int position) {
    // Invoked after binding so the listener can read the finished view; the validation after it
    // reports a model changed from inside the listener.
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationListFooterViewModel_ reset() {
    // Nulling the listener first means a reset model compares and hashes as one with no bound
    // listener.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public LocationListFooterViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  // Always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Only the total is used: in a 4-span grid the footer returns 4 at any position.
    return totalSpanCount;
  }

  @Override
  public LocationListFooterViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ id(Number... _epoxyIdArray) {
    super.id(_epoxyIdArray);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ id(CharSequence key1,
      CharSequence... _epoxyIdArray) {
    super.id(key1, _epoxyIdArray);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationListFooterViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LocationListFooterViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationListFooterViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Returned when layout(int) has not supplied another resource.
    return R.layout.view_location_list_footer_view;
  }

  @Override
  public String toString() {
    return "LocationListFooterViewModel_{}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LocationListFooterViewModel_)) return false;
    if (!super.equals(o)) return false;
    LocationListFooterViewModel_ that = (LocationListFooterViewModel_) o;
    // Presence alone is compared, so models holding two distinct non-null listeners count as
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For a base hash of 2 and no listener: 31 × 2 = 62, then 62 × 29791 = 1847042.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 29791 * result;
    return result;
  }
}
