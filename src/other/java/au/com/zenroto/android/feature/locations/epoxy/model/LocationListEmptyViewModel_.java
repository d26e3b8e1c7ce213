/*
 * Epoxy model for a LocationListEmptyView, inflated from view_location_list_empty_view unless
 * layout sets another resource. Setters call onMutation before changing state and return this, so
 * builder chains keep the concrete type. addTo enables the debug checks that handlePreBind and
 * handlePostBind run around binding, and a bound listener, when set, is called after each bind.
 */
package au.com.zenroto.android.feature.locations.epoxy.model;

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
  private OnModelBoundListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo runs first, then addWithDebugValidation, so the
   * validateStateHasNotChangedSinceAdded checks can later compare against the state at adding
   * time.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  public boolean equals(Object o) {
    if(o == this) {
      return true;
    } else if(!(o instanceof LocationListEmptyViewModel_)) {
      return false;
    } else if(!super.equals(o)) {
      return false;
    } else {
      LocationListEmptyViewModel_ that = (LocationListEmptyViewModel_)o;
      // Only the presence of a bound listener is compared, not its identity: given equal
      // super.equals, a model with a listener and one without differ, while two models with
      // different listeners are equal.
      return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null);
    }
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
    // Example: super.hashCode() of 2 with a listener set gives 31 * 2 + 1 = 63, then 63 * 29791 =
    // 1876833; larger products wrap in int arithmetic.
    return 29791 * result;
  }

  public String toString() {
    return "LocationListEmptyViewModel_{}" + super.toString();
  }

  public void handlePostBind(LocationListEmptyView object, int position) {
    // The listener runs before the check, so a change it makes to the model is reported as a
    // change during bind.
    if(this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder holder, LocationListEmptyView object, int position) {
    // Catches edits made after the model was added but before this bind starts.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LocationListEmptyViewModel_ hide() {
    super.hide();
    return this;
  }

  public LocationListEmptyViewModel_ onBind(OnModelBoundListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    // onMutation runs before the field is set, letting the base class object to edits made after
    // the model was added to a controller.
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LocationListEmptyViewModel_ onUnbind(OnModelUnboundListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    this.onMutation();
    return this;
  }

  public LocationListEmptyViewModel_ reset() {
    // The listener is cleared before super.reset, so a reset model carries no bound callback into
    // its next use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  public void unbind(LocationListEmptyView object) {
    super.unbind(object);
  }

  public void bind(LocationListEmptyView object) {
    super.bind(object);
  }

  public LocationListEmptyViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public int getDefaultLayout() {
    return R.layout.view_location_list_empty_view;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LocationListEmptyView object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, LocationListEmptyView object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LocationListEmptyViewModel_ show() {
    super.show();
    return this;
  }

  public LocationListEmptyViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full count, e.g. 3 in a three-column grid, so this model fills a whole row.
    return totalSpanCount;
  }

  public void bind(LocationListEmptyView object, EpoxyModel previousModel) {
    if(!(previousModel instanceof LocationListEmptyViewModel_)) {
      // Both branches end in super.bind(object); no field is compared with previousModel before
      // binding.
      this.bind(object);
    } else {
      LocationListEmptyViewModel_ that = (LocationListEmptyViewModel_)previousModel;
      super.bind(object);
    }
  }

  public LocationListEmptyViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    this.onMutation();
    return this;
  }

  public LocationListEmptyViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationListEmptyViewModel_, LocationListEmptyView> listener) {
    this.onMutation();
    return this;
  }

  public LocationListEmptyViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * The id overloads pass the key to the base model and return this, so chained calls keep this
   * type.
   */
  public LocationListEmptyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LocationListEmptyViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public LocationListEmptyViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public LocationListEmptyViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public LocationListEmptyViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public LocationListEmptyViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
