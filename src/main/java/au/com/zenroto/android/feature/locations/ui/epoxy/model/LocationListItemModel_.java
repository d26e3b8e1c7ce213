/*
 * Holds the data for one location row (name, address, distance, divider and margins, corner flags,
 * a location point and a callback) behind chained setters that a controller calls before adding
 * the row. Each setter first calls onMutation, then writes either through the superclass setter or
 * straight to the field, and returns this. Once addTo has recorded the model, handlePreBind and
 * handlePostBind check its state again, so a change made after adding or during binding fails with
 * a message. equals and hashCode walk the same fields in the same order, so Epoxy diffing rebinds
 * a row only when these values change.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model;


import android.view.ViewParent;

import au.com.zenroto.android.feature.locations.model.LocationPoint;
import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationListItemModel_ extends LocationListItemModel implements GeneratedModel<LocationListItemModel.LocationListItemHolder>, LocationListItemModelBuilder {
  /**
   * Set by onBind, run by handlePostBind only when non-null, and cleared by reset.
   */
  private OnModelBoundListener<LocationListItemModel_, LocationListItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationListItemModel_, LocationListItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationListItemModel_, LocationListItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationListItemModel_, LocationListItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state hash as it stands when added; the bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public LocationListItemHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty holder.
    return new LocationListItemHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LocationListItemHolder object,
      final int position) {
    // Fails with this message if any field was set between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final LocationListItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that mutates the row while it is bound
      // is reported with the second message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LocationListItemHolder object) {
    super.unbind(object);
  }

  @Override
  public LocationListItemModel_ onBind(
      OnModelBoundListener<LocationListItemModel_, LocationListItemHolder> listener) {
    // onMutation runs before the listener is stored, so a model already in a controller is
    // rejected before it changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LocationListItemModel_ onUnbind(
      OnModelUnboundListener<LocationListItemModel_, LocationListItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public LocationListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListItemModel_, LocationListItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public LocationListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListItemModel_, LocationListItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LocationListItemHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LocationListItemHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LocationListItemModel_ reset() {
    // Each field goes back to its zero value (null, false or 0) before the superclass resets, so a
    // reused model carries nothing over from its last row.
    onModelBoundListener_epoxyGeneratedModel = null;
    setName(null);
    // address, distance and locationPoint are plain fields written directly; the other values go
    // through the superclass setters.
    address = null;
    setShowDivider(false);
    setTopMargin(0);
    setBottomMargin(0);
    distance = null;
    setItemCallback(null);
    locationPoint = null;
    setNoTopCorners(false);
    setNoBottomCorners(false);
    super.reset();
    return this;
  }

  @Override
  public LocationListItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocationListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LocationListItemModel_)) return false;
    // The superclass fields are compared first; the row fields below are checked only if they
    // match.
    if (!super.equals(o)) return false;
    LocationListItemModel_ that = (LocationListItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getTopMargin() != that.getTopMargin()) {
      return false;
    }
    if (getBottomMargin() != that.getBottomMargin()) {
      return false;
    }
    if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
      return false;
    }
    // Callbacks count only by presence: a row with a new callback instance but the same data stays
    // equal and is not rebound.
    if ((getItemCallback() == null) != (that.getItemCallback() == null)) {
      return false;
    }
    // Relies on LocationPoint.equals, so two separate points with the same contents are equal only
    // if that class defines it so.
    if (locationPoint != null ? !locationPoint.equals(that.locationPoint) : that.locationPoint != null) {
      return false;
    }
    if (getNoTopCorners() != that.getNoTopCorners()) {
      return false;
    }
    if (getNoBottomCorners() != that.getNoBottomCorners()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4
    result = 923521 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    // Margins are added as raw ints; for example, a topMargin of 8 adds 8 after the multiply by
    // 31, and int overflow simply wraps.
    result = 31 * result + getTopMargin();
    result = 31 * result + getBottomMargin();
    result = 31 * result + (distance != null ? distance.hashCode() : 0);
    // Matches equals by hashing only whether the callback is set, so equal rows always hash alike.
    result = 31 * result + (getItemCallback() != null ? 1 : 0);
    result = 31 * result + (locationPoint != null ? locationPoint.hashCode() : 0);
    result = 31 * result + (getNoTopCorners() ? 1 : 0);
    result = 31 * result + (getNoBottomCorners() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The item callback is printed through its own toString; the bound listener is left out.
    return "LocationListItemModel_{" +
        "name=" + getName() +
        ", address=" + address +
        ", showDivider=" + getShowDivider() +
        ", topMargin=" + getTopMargin() +
        ", bottomMargin=" + getBottomMargin() +
        ", distance=" + distance +
        ", itemCallback=" + getItemCallback() +
        ", locationPoint=" + locationPoint +
        ", noTopCorners=" + getNoTopCorners() +
        ", noBottomCorners=" + getNoBottomCorners() +
        "}" + super.toString();
  }

  @Override
  public LocationListItemModel_ id(long id) {
    // This and the other id overloads pass the id to the superclass and return this typed as
    // LocationListItemModel_ so the chain can go on with row setters.
    super.id(id);
    return this;
  }

  @Override
  public LocationListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocationListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LocationListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LocationListItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LocationListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LocationListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LocationListItemModel_ name(String name) {
    // Like every setter here, onMutation comes before the write so a row already in a controller
    // is rejected unchanged.
    onMutation();
    setName(name);
    return this;
  }

  public String name() {
    return getName();
  }

  @Override
  public LocationListItemModel_ address(String address) {
    onMutation();
    // Written straight to the field, with no superclass setter involved.
    this.address = address;
    return this;
  }

  public String address() {
    return address;
  }

  @Override
  public LocationListItemModel_ showDivider(boolean showDivider) {
    onMutation();
    setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return getShowDivider();
  }

  @Override
  public LocationListItemModel_ topMargin(int topMargin) {
    onMutation();
    setTopMargin(topMargin);
    return this;
  }

  public int topMargin() {
    return getTopMargin();
  }

  @Override
  public LocationListItemModel_ bottomMargin(int bottomMargin) {
    onMutation();
    setBottomMargin(bottomMargin);
    return this;
  }

  public int bottomMargin() {
    return getBottomMargin();
  }

  @Override
  public LocationListItemModel_ distance(String distance) {
    onMutation();
    this.distance = distance;
    return this;
  }

  public String distance() {
    return distance;
  }

  @Override
  public LocationListItemModel_ itemCallback(
      LocationResultController.LocationListCallback itemCallback) {
    onMutation();
    // A null callback is allowed and is what reset leaves behind.
    setItemCallback(itemCallback);
    return this;
  }

  public LocationResultController.LocationListCallback itemCallback() {
    return getItemCallback();
  }

  @Override
  public LocationListItemModel_ locationPoint(LocationPoint locationPoint) {
    onMutation();
    // Stored as the given reference; equals later compares it by value.
    this.locationPoint = locationPoint;
    return this;
  }

  public LocationPoint locationPoint() {
    return locationPoint;
  }

  @Override
  public LocationListItemModel_ noTopCorners(boolean noTopCorners) {
    onMutation();
    setNoTopCorners(noTopCorners);
    return this;
  }

  public boolean noTopCorners() {
    return getNoTopCorners();
  }

  @Override
  public LocationListItemModel_ noBottomCorners(boolean noBottomCorners) {
    onMutation();
    setNoBottomCorners(noBottomCorners);
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read at any time.
   */
  public boolean noBottomCorners() {
    return getNoBottomCorners();
  }
}
