/*
 * Epoxy model for the empty-state view of the location list, inflating
 * view_location_list_empty_view and spanning the whole row of a grid. Builder methods set ids,
 * layout, visibility and listeners, each returning the same model for chaining and each calling
 * onMutation so changes after the model is added to a controller are caught. Only the bound
 * listener is stored and consulted: it runs after each bind and takes part in equals and hashCode.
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

public class LocationListEmptyViewModel_ extends EpoxyModel<LocationListEmptyView> implements GeneratedModel<LocationListEmptyView>, LocationListEmptyViewModelBuilder {
  /**
   * Set by onBind, cleared by reset, and called from handlePostBind with the model, view and
   * adapter position.
   */
  private OnModelBoundListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state on being added so the pre- and post-bind checks can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(LocationListEmptyView object) {
    super.unbind(object);
  }

  @Override
  public void bind(LocationListEmptyView object) {
    super.bind(object);
  }

  /**
   * Epoxy passes the model previously bound to this view when it diffs; a model of another type
   * falls back to a full bind, and with no fields to compare both paths end in the same base bind.
   */
  @Override
  public void bind(LocationListEmptyView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof LocationListEmptyViewModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public LocationListEmptyViewModel_ onBind(
      OnModelBoundListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    // Calling onMutation first lets Epoxy reject the change if the model was already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Accepts an unbind listener; the listener is not kept.
   */
  @Override
  public LocationListEmptyViewModel_ onUnbind(
      OnModelUnboundListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    onMutation();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public LocationListEmptyViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LocationListEmptyView view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @SuppressWarnings("unchecked")
  @Override
  public LocationListEmptyViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LocationListEmptyView view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LocationListEmptyView object, int position) {
    // Runs before the view is bound, comparing the model against the state recorded by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LocationListEmptyView object, int position) {
    // The listener sees the view after binding, and the check that follows catches any model
    // change the listener made.
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationListEmptyViewModel_ reset() {
    // Clears the stored listener before the base reset so the model then compares and hashes as
    // one with no bound listener.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  // Always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Position and item count are ignored: with a total span count of 3, every position returns 3.
    return totalSpanCount;
  }

  @Override
  public LocationListEmptyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ id(Number... _epoxyIdArray) {
    super.id(_epoxyIdArray);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ id(CharSequence key1,
      CharSequence... _epoxyIdArray) {
    super.id(key1, _epoxyIdArray);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationListEmptyViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Used when no layout has been set through layout(int).
    return R.layout.view_location_list_empty_view;
  }

  @Override
  public String toString() {
    return "LocationListEmptyViewModel_{}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LocationListEmptyViewModel_)) return false;
    if (!super.equals(o)) return false;
    LocationListEmptyViewModel_ that = (LocationListEmptyViewModel_) o;
    // Listeners are compared only by presence, so two models each holding a different non-null
    // listener are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a base hash of 1 and a listener set, this gives 32 and then 32 × 29791 = 953312;
    // without a listener it gives 31 and then 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 29791 * result;
    return result;
  }
}
