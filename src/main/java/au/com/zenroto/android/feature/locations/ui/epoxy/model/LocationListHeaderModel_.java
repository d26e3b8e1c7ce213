/*
 * Describes a list header as an Epoxy model that a controller fills in with chained calls and then
 * checks while it is bound. Each setter calls onMutation before it changes state and returns this.
 * addTo records the model's state, and the pre-bind and post-bind hooks compare the current state
 * against that record, so a change made after adding fails with the given message. Equality and
 * hashing cover the header text and whether a bound listener is set, not which listener it is, and
 * Epoxy uses them to decide whether a header must be rebound.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model;


import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationListHeaderModel_ extends LocationListHeaderModel implements GeneratedModel<LocationListHeaderModel.LocationListHeaderHolder>, LocationListHeaderModelBuilder {
  /**
   * Set by onBind, run by handlePostBind only when non-null, and cleared by reset.
   */
  private OnModelBoundListener<LocationListHeaderModel_, LocationListHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationListHeaderModel_, LocationListHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationListHeaderModel_, LocationListHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationListHeaderModel_, LocationListHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After the superclass puts the model in the controller, this records the hash of the current
    // state so the bind-time checks below can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public LocationListHeaderHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty holder.
    return new LocationListHeaderHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LocationListHeaderHolder object,
      final int position) {
    // Fails with this message if the model's state no longer matches what was recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final LocationListHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model while it is
      // being bound is caught with the second message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LocationListHeaderHolder object) {
    super.unbind(object);
  }

  @Override
  public LocationListHeaderModel_ header(String header) {
    // onMutation comes before the write so that Epoxy can reject a change to a model that is
    // already in a controller before any state is touched.
    onMutation();
    setHeader(header);
    return this;
  }

  @Override
  public LocationListHeaderModel_ onBind(
      OnModelBoundListener<LocationListHeaderModel_, LocationListHeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LocationListHeaderModel_ onUnbind(
      OnModelUnboundListener<LocationListHeaderModel_, LocationListHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public LocationListHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListHeaderModel_, LocationListHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public LocationListHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListHeaderModel_, LocationListHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LocationListHeaderHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LocationListHeaderHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LocationListHeaderModel_ reset() {
    // Puts the listener and header back to null before the superclass resets its own state, so a
    // reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    setHeader(null);
    super.reset();
    return this;
  }

  @Override
  public LocationListHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocationListHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationListHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LocationListHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    LocationListHeaderModel_ that = (LocationListHeaderModel_) o;
    // Listeners are compared only by whether they are null, so two headers with different
    // listeners but the same text are equal and no rebind is triggered.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getHeader() != null ? !getHeader().equals(that.getHeader()) : that.getHeader() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with a superclass hash of 0, a listener set and header "A" (hash 65), this
    // line gives 1 and the next gives 923521 * 1 + 65 = 923586; int overflow simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4
    result = 923521 * result + (getHeader() != null ? getHeader().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound listener is left out; only the header text and the superclass text appear.
    return "LocationListHeaderModel_{" +
        "header=" + getHeader() +
        "}" + super.toString();
  }

  @Override
  public LocationListHeaderModel_ id(long id) {
    // This and the other id overloads pass the id to the superclass and return this typed as the
    // subclass, so a chain of calls keeps access to header and onBind.
    super.id(id);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocationListHeaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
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
  public LocationListHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read at any time.
   */
  public String header() {
    return getHeader();
  }
}
