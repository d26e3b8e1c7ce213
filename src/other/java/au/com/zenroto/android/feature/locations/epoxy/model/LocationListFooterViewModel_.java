/*
 * Epoxy model for a LocationListFooterView whose default layout is view_location_list_footer_view,
 * replaceable through layout. Each builder setter calls onMutation ahead of the change and returns
 * this for chaining. Once added through addTo, the model's state is checked for changes just
 * before and just after binding, and any bound listener fires between bind and the second check.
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

public class LocationListFooterViewModel_ extends EpoxyModel<LocationListFooterView> implements GeneratedModel<LocationListFooterView>, LocationListFooterViewModelBuilder {
  private OnModelBoundListener<LocationListFooterViewModel_, LocationListFooterView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationListFooterViewModel_, LocationListFooterView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationListFooterViewModel_, LocationListFooterView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationListFooterViewModel_, LocationListFooterView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * addWithDebugValidation follows super.addTo so the later state checks in handlePreBind and
   * handlePostBind have the added state to compare against.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  public boolean equals(Object o) {
    if(o == this) {
      return true;
    } else if(!(o instanceof LocationListFooterViewModel_)) {
      return false;
    } else if(!super.equals(o)) {
      return false;
    } else {
      LocationListFooterViewModel_ that = (LocationListFooterViewModel_)o;
      // Equality ignores which listener is set and looks only at whether one is: footers equal in
      // super.equals but with two different listeners still compare equal, yet one with a listener
      // and one without do not.
      return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null);
    }
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
    // Traced: super.hashCode() of 5 without a listener gives 31 * 5 + 0 = 155, and 155 * 29791 =
    // 4617605; overflow wraps silently in int.
    return 29791 * result;
  }

  public String toString() {
    return "LocationListFooterViewModel_{}" + super.toString();
  }

  public void handlePostBind(LocationListFooterView object, int position) {
    // Calling the listener first means any edit it makes to the model fails the following check.
    if(this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder holder, LocationListFooterView object, int position) {
    // Detects edits made between adding to the controller and this bind.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LocationListFooterViewModel_ hide() {
    super.hide();
    return this;
  }

  public LocationListFooterViewModel_ onBind(OnModelBoundListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    // Calling onMutation before storing the listener gives the base class a chance to reject a
    // change to a model already added to a controller.
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LocationListFooterViewModel_ onUnbind(OnModelUnboundListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    this.onMutation();
    return this;
  }

  public LocationListFooterViewModel_ reset() {
    // Dropping the listener before super.reset leaves the model without a bound callback after a
    // reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  public void unbind(LocationListFooterView object) {
    super.unbind(object);
  }

  public void bind(LocationListFooterView object) {
    super.bind(object);
  }

  public LocationListFooterViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public int getDefaultLayout() {
    // Applies when layout has not been given another resource.
    return R.layout.view_location_list_footer_view;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LocationListFooterView object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, LocationListFooterView object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LocationListFooterViewModel_ show() {
    super.show();
    return this;
  }

  public LocationListFooterViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row: for totalSpanCount 4 it returns 4, whatever the position or item count.
    return totalSpanCount;
  }

  public void bind(LocationListFooterView object, EpoxyModel previousModel) {
    if(!(previousModel instanceof LocationListFooterViewModel_)) {
      // Whatever previousModel is, the view is bound through super.bind(object), with no per-field
      // diff.
      this.bind(object);
    } else {
      LocationListFooterViewModel_ that = (LocationListFooterViewModel_)previousModel;
      super.bind(object);
    }
  }

  public LocationListFooterViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    this.onMutation();
    return this;
  }

  public LocationListFooterViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationListFooterViewModel_, LocationListFooterView> listener) {
    this.onMutation();
    return this;
  }

  public LocationListFooterViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Like the other id overloads, this forwards to the base model and returns this to keep chains
   * typed as this model.
   */
  public LocationListFooterViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LocationListFooterViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public LocationListFooterViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public LocationListFooterViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public LocationListFooterViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public LocationListFooterViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
