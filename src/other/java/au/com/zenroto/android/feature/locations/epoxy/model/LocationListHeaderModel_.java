/*
 * Builds and describes the header row of the locations list for Epoxy. header(String) and onBind
 * first call onMutation, then store their value and return this so calls can chain. addTo hands
 * the model to a controller and records its hashCode. handlePreBind and handlePostBind later
 * compare against that hash, so header and the bound listener have to be final before addTo. When
 * a bound listener is set, it runs in handlePostBind after the row is bound.
 */
package au.com.zenroto.android.feature.locations.epoxy.model;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for the header row. equals and hashCode describe what is bound, so they decide whether the
 * row is rebound after a rebuild. They also decide whether a change made after adding the model is
 * detected.
 */
public class LocationListHeaderModel_ extends LocationListHeaderModel implements GeneratedModel<LocationListHeaderModel.LocationListHeaderHolder>, LocationListHeaderModelBuilder {
  /**
   * Set only through onBind, cleared by reset, and read in handlePostBind. Null means no bound
   * callback runs.
   */
  private OnModelBoundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // From here on, setting a new header or setting or clearing the bound listener alters hashCode
    // and trips the later bind checks.
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationListHeaderModel_)) return false;
    // super.equals runs first, so the values the parent compares, such as the id and layout
    // EpoxyModel holds, must match before the header is checked.
    if (!super.equals(o)) return false;
    LocationListHeaderModel_ that = (LocationListHeaderModel_) o;
    // A listener counts only by whether it is set, because two lambdas are never equal. Replacing
    // one set listener with another is not a change and does not rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null headers are equal, and a null header never equals a non-null one.
    // Non-null headers use String.equals, so equal text in separate instances still matches.
    if (getHeader() != null ? !getHeader().equals(that.getHeader()) : that.getHeader() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With parent hash h, a set listener and a header hash k, the result is 923521 * (31 * h + 1)
    // + k. Java int arithmetic wraps silently on overflow.
    int result = super.hashCode();
    // Must agree with equals: a set listener adds 1, a missing one 0, never its identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4
    result = 923521 * result + (getHeader() != null ? getHeader().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the header and appends the parent's description after the closing brace. The
    // bound listener is left out.
    return "LocationListHeaderModel_{" +
        "header=" + getHeader() +
        "}" + super.toString();
  }

  @Override
  public LocationListHeaderModel.LocationListHeaderHolder createNewHolder(ViewParent parent) {
    // The parent view is not used. Each call gives a new, empty holder that the library attaches
    // to a view before binding.
    return new LocationListHeaderModel.LocationListHeaderHolder();
  }

  @Override
  public void unbind(LocationListHeaderHolder object) {
    // Only delegates to the parent's unbind.
    super.unbind(object);
  }

  @Override
  public LocationListHeaderModel_ header(String header) {
    // onMutation runs before the write, so if it throws, the previous header stays in place.
    onMutation();
    super.setHeader(header);
    return this;
  }

  /**
   * A getter overload. Unlike header(String), it makes no onMutation call, so it can be read at
   * any time.
   */
  public String header() {
    return super.getHeader();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eih, LocationListHeaderModel.LocationListHeaderHolder object,
      int position) {
    // Fails when the hash recorded in addTo no longer matches. That happens when a setter ran
    // after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LocationListHeaderModel.LocationListHeaderHolder object, int position) {
    // The listener runs before the check below, so a listener that changes the model is reported
    // by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationListHeaderModel_ onBind(
      OnModelBoundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = (OnModelBoundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder>) listener;
    return this;
  }

  @Override
  public LocationListHeaderModel_ onUnbind(
      OnModelUnboundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LocationListHeaderModel.LocationListHeaderHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LocationListHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LocationListHeaderModel.LocationListHeaderHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LocationListHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public LocationListHeaderModel_ reset() {
    // Clears through the parent setter rather than header(null), so these steps make no onMutation
    // call of their own. The parent's reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    super.setHeader(null);
    super.reset();
    return this;
  }

  @Override
  public LocationListHeaderModel_ hide() {
    // Returns this typed as LocationListHeaderModel_ so chained calls keep the subtype. The show,
    // id, layout and span overrides below follow the same pattern.
    super.hide();
    return this;
  }

  @Override
  public LocationListHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(long id) {
    // Each id overload passes its arguments to EpoxyModel unchanged. The id then takes part in
    // super.equals.
    super.id(id);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocationListHeaderModel_ layout(int layoutRes) {
    // The layout resource is kept by EpoxyModel and is compared there as part of super.equals.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationListHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is kept by EpoxyModel and is not compared in this class's equals or hashCode.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
