/*
 * Builds and describes one location row for Epoxy: name, address, divider flag, margins, distance,
 * a list callback and a LocationPoint. Each builder setter calls onMutation, stores its value
 * either through a parent setter or straight into a parent field, and returns this for chaining.
 * Matching no-argument overloads read the values back. addTo records the model's hashCode, and
 * handlePreBind and handlePostBind recheck it. Any value added to the builder therefore also
 * belongs in equals and hashCode, and in reset so that it gets cleared. When a bound listener is
 * set, it runs in handlePostBind before the second check.
 */
package au.com.zenroto.android.feature.locations.epoxy.model;

import android.view.ViewParent;

import au.com.zenroto.android.feature.locations.epoxy.LocationResultController;
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for one location row. equals and hashCode cover every value set through the builder. The
 * state check after adding relies on this, so a new field must be added to both.
 */
public class LocationListItemModel_ extends LocationListItemModel implements GeneratedModel<LocationListItemModel.LocationListItemHolder>, LocationListItemModelBuilder {
  /**
   * Set only by onBind, cleared by reset, and read in handlePostBind before the post-bind check.
   */
  private OnModelBoundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo must run first. The validation call then records the hash that the pre-bind and
    // post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationListItemModel_)) return false;
    // Parent values come first: super.equals must hold before any row value is compared.
    if (!super.equals(o)) return false;
    LocationListItemModel_ that = (LocationListItemModel_) o;
    // Listener presence only, since separate lambdas are never equal. Swapping one set listener
    // for another does not rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe text comparison: two null names match, and a null name never matches a non-null
    // one.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    // address, distance and locationPoint are read as fields, the other values through getters.
    // Both kinds take part in the comparison the same way.
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    // The flag and both margins are primitives compared by value. A margin that reset set to 0
    // equals one set to 0 explicitly.
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getTopMargin() != that.getTopMargin()) {
      return false;
    }
    if (getBottomMargin() != that.getBottomMargin()) {
      return false;
    }
    // distance is text and is compared like name and address, so null matches only null.
    if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
      return false;
    }
    // Presence only, matching the 1 or 0 this callback adds to hashCode.
    if ((getItemCallback() == null) != (that.getItemCallback() == null)) {
      return false;
    }
    // Without an equals override in LocationPoint, only the same instance matches. A rebuilt point
    // would then always rebind the row.
    if (locationPoint != null ? !locationPoint.equals(that.locationPoint) : that.locationPoint != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds fields in the same order equals checks them. A null field or a false flag adds 0. With
    // topMargin 8, that step is result = 31 * result + 8.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31^4
    result = 923521 * result + (getName() != null ? getName().hashCode() : 0);
    // Each step multiplies by 31 and adds the next field. Swapping the values of two fields
    // therefore usually changes the hash.
    result = 31 * result + (address != null ? address.hashCode() : 0);
    // showDivider adds 1 when true and 0 when false. With a running result of 5, true gives 31 * 5
    // + 1 = 156.
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + getTopMargin();
    result = 31 * result + getBottomMargin();
    result = 31 * result + (distance != null ? distance.hashCode() : 0);
    result = 31 * result + (getItemCallback() != null ? 1 : 0);
    // Relies on LocationPoint.hashCode agreeing with its equals, so that equal points give the
    // same hash for the bind checks and the row comparison.
    result = 31 * result + (locationPoint != null ? locationPoint.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the callback through its own toString, whereas equals only checks whether one is set.
    return "LocationListItemModel_{" +
        "name=" + getName() +
        ", address=" + address +
        ", showDivider=" + getShowDivider() +
        ", topMargin=" + getTopMargin() +
        ", bottomMargin=" + getBottomMargin() +
        ", distance=" + distance +
        ", itemCallback=" + getItemCallback() +
        ", locationPoint=" + locationPoint +
        "}" + super.toString();
  }

  @Override
  public LocationListItemModel.LocationListItemHolder createNewHolder(ViewParent parent) {
    // The parent view is ignored, and a new, empty holder is returned on each call.
    return new LocationListItemModel.LocationListItemHolder();
  }

  @Override
  public void unbind(LocationListItemHolder object) {
    super.unbind(object);
  }

  @Override
  public LocationListItemModel_ name(String name) {
    // onMutation comes before the write, so a rejected change leaves the old name. Every setter
    // below uses the same order.
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Getter overloads make no onMutation call, so reading is allowed at any time.
   */
  public String name() {
    return super.getName();
  }

  @Override
  public LocationListItemModel_ address(String address) {
    onMutation();
    // Written straight into the parent field rather than through a setter, as distance and
    // locationPoint are as well.
    this.address = address;
    return this;
  }

  public String address() {
    // Reads the field directly with no onMutation call, like the other getter overloads.
    return address;
  }

  @Override
  public LocationListItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public LocationListItemModel_ topMargin(int topMargin) {
    onMutation();
    // Any int is stored as given, and no range check happens here.
    super.setTopMargin(topMargin);
    return this;
  }

  public int topMargin() {
    return super.getTopMargin();
  }

  @Override
  public LocationListItemModel_ bottomMargin(int bottomMargin) {
    onMutation();
    super.setBottomMargin(bottomMargin);
    return this;
  }

  public int bottomMargin() {
    return super.getBottomMargin();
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
  public LocationListItemModel_ itemCallback(LocationResultController.LocationListCallback itemCallback) {
    onMutation();
    // The callback instance is stored, but equals and hashCode only look at whether one is set.
    // Replacing it with another instance leaves the model equal.
    super.setItemCallback(itemCallback);
    return this;
  }

  public LocationResultController.LocationListCallback itemCallback() {
    return super.getItemCallback();
  }

  @Override
  public LocationListItemModel_ locationPoint(LocationPoint locationPoint) {
    onMutation();
    // The object reference itself is kept. If its contents change after addTo and its hashCode
    // reads them, the bind checks see a changed model.
    this.locationPoint = locationPoint;
    return this;
  }

  public LocationPoint locationPoint() {
    return locationPoint;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eih, LocationListItemModel.LocationListItemHolder object,
      int position) {
    // Fails when a setter ran between adding the model and binding it, because the hash no longer
    // matches the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LocationListItemModel.LocationListItemHolder object, int position) {
    // The listener receives the bound holder and the position, and the check after it catches any
    // change the listener makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LocationListItemModel_ onBind(
      OnModelBoundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = (OnModelBoundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder>) listener;
    return this;
  }

  @Override
  public LocationListItemModel_ onUnbind(
      OnModelUnboundListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LocationListItemModel.LocationListItemHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LocationListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LocationListItemModel.LocationListItemHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LocationListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LocationListItemModel_, LocationListItemModel.LocationListItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public LocationListItemModel_ reset() {
    // Every value goes back to its default: null for references, false for showDivider and 0 for
    // both margins. Parent setters and direct field writes are used instead of the builder
    // setters, so no onMutation call is made per value. super.reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    super.setName(null);
    address = null;
    super.setShowDivider(false);
    super.setTopMargin(0);
    super.setBottomMargin(0);
    distance = null;
    super.setItemCallback(null);
    locationPoint = null;
    super.reset();
    return this;
  }

  @Override
  public LocationListItemModel_ hide() {
    // Narrows the return type for chaining. hide, show, id, layout and spanSizeOverride below all
    // only delegate and return this.
    super.hide();
    return this;
  }

  @Override
  public LocationListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LocationListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LocationListItemModel_ id(long id) {
    // The id overloads pass through to EpoxyModel, and the id counts in super.equals.
    super.id(id);
    return this;
  }

  @Override
  public LocationListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LocationListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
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
  public LocationListItemModel_ layout(int layoutRes) {
    // The layout resource is stored by EpoxyModel and compared in super.equals.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LocationListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The span callback is stored by EpoxyModel and is not part of this class's equals or
    // hashCode.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
