/*
 * Extends the PO box item model with the builder setters, change checks and listener hooks used in
 * Epoxy lists. Each setter calls onMutation before it writes the inherited property. addTo records
 * the model's state when the model joins a controller. The pre-bind and post-bind hooks then
 * compare the current state against that record, so a change made after adding raises an error.
 * equals and hashCode decide which changes count, and reset puts every attribute back to its
 * default.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;

import android.view.ViewParent;

import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * <p>This class is an Epoxy generated model for [POBoxPlusItemModel].</p>
 */
public class POBoxPlusItemModel_ extends POBoxPlusItemModel implements GeneratedModel<POBoxPlusItemModel.POBoxPlusItemHolder>, POBoxPlusItemModelBuilder {
  /**
   * Listener set through onBind and called after each bind. equals and hashCode only check whether
   * it is present, never which listener it is.
   */
  private OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, then the debug validation records its hash.
    // validateStateHasNotChangedSinceAdded compares later hashes against that recorded value.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public POBoxPlusItemModel.POBoxPlusItemHolder createNewHolder(ViewParent parent) {
    // The parent is not used. The holder starts empty and receives its views when Epoxy binds it
    // to the inflated layout.
    return new POBoxPlusItemModel.POBoxPlusItemHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof POBoxPlusItemModel_)) {
      return false;
    }
    // Base-class fields such as id and layout are compared before any of this model's own
    // attributes.
    if (!super.equals(o)) {
      return false;
    }
    POBoxPlusItemModel_ that = (POBoxPlusItemModel_) o;
    // Only the listener's presence is compared, so swapping one lambda for another does not make
    // the models differ and does not by itself force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
      return false;
    }
    if (getSuiteAddress() != null ? !getSuiteAddress().equals(that.getSuiteAddress()) : that.getSuiteAddress() != null) {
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
    if (getNoTopCorners() != that.getNoTopCorners()) {
      return false;
    }
    if (getNoBottomCorners() != that.getNoBottomCorners()) {
      return false;
    }
    // itemCallback is compared by presence only, like the bound listener, so a new callback
    // instance alone does not mark the row as changed.
    if ((itemCallback == null) != (that.itemCallback == null)) {
      return false;
    }
    // collectionPointWrapper is compared with its own equals, so that method decides whether a
    // change to the wrapper counts as a change to the row.
    if (collectionPointWrapper != null ? !collectionPointWrapper.equals(that.collectionPointWrapper) : that.collectionPointWrapper != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models give equal hashes: listener and callback add only 1 or
    // 0, booleans add 1 or 0, and margins add their raw int. For example, a non-null listener
    // gives 31 × base + 1. The change check recorded at addTo relies on this value.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 923521 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + (getSuiteAddress() != null ? getSuiteAddress().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + getTopMargin();
    result = 31 * result + getBottomMargin();
    result = 31 * result + (getNoTopCorners() ? 1 : 0);
    result = 31 * result + (getNoBottomCorners() ? 1 : 0);
    result = 31 * result + (itemCallback  != null ? 1 : 0);
    result = 31 * result + (collectionPointWrapper != null ? collectionPointWrapper.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound listener is left out, and the base class's own text is appended after the closing
    // brace.
    return "POBoxPlusItemModel_{" +
        "name=" + getName() +
        ", address=" + getAddress() +
        ", suiteAddress=" + getSuiteAddress() +
        ", showDivider=" + getShowDivider() +
        ", topMargin=" + getTopMargin() +
        ", bottomMargin=" + getBottomMargin() +
        ", noTopCorners=" + getNoTopCorners() +
        ", noBottomCorners=" + getNoBottomCorners() +
        ", itemCallback=" + itemCallback +
        ", collectionPointWrapper=" + collectionPointWrapper +
        "}" + super.toString();
  }

  @Override
  public void unbind(POBoxPlusItemModel.POBoxPlusItemHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final POBoxPlusItemModel.POBoxPlusItemHolder object, final int position) {
    // Throws with this message if the hash now differs from the one recorded in addTo, meaning a
    // setter ran after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final POBoxPlusItemModel.POBoxPlusItemHolder object, int position) {
    // The listener runs before the check below. If a listener changes the model during bind, that
    // change is caught by the second validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public POBoxPlusItemModel_ name(String name) {
    // onMutation runs before the value is written, so a change that is not allowed is rejected
    // while the old value is still in place.
    onMutation();
    setName(name);
    return this;
  }

  /**
   * Getters take no arguments and read the inherited property, so they share the name of the
   * fluent setter above them.
   */
  public String name() {
    return getName();
  }

  @Override
  public POBoxPlusItemModel_ address(String address) {
    onMutation();
    setAddress(address);
    return this;
  }

  public String address() {
    return getAddress();
  }

  @Override
  public POBoxPlusItemModel_ suiteAddress(String suiteAddress) {
    onMutation();
    setSuiteAddress(suiteAddress);
    return this;
  }

  public String suiteAddress() {
    return getSuiteAddress();
  }

  @Override
  public POBoxPlusItemModel_ showDivider(boolean showDivider) {
    onMutation();
    setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return getShowDivider();
  }

  @Override
  public POBoxPlusItemModel_ topMargin(int topMargin) {
    onMutation();
    setTopMargin(topMargin);
    return this;
  }

  public int topMargin() {
    return getTopMargin();
  }

  @Override
  public POBoxPlusItemModel_ bottomMargin(int bottomMargin) {
    onMutation();
    setBottomMargin(bottomMargin);
    return this;
  }

  public int bottomMargin() {
    return getBottomMargin();
  }

  @Override
  public POBoxPlusItemModel_ noTopCorners(boolean noTopCorners) {
    onMutation();
    setNoTopCorners(noTopCorners);
    return this;
  }

  public boolean noTopCorners() {
    return getNoTopCorners();
  }

  @Override
  public POBoxPlusItemModel_ noBottomCorners(boolean noBottomCorners) {
    onMutation();
    setNoBottomCorners(noBottomCorners);
    return this;
  }

  public boolean noBottomCorners() {
    return getNoBottomCorners();
  }

  @Override
  public POBoxPlusItemModel_ itemCallback(AddressBookCallback itemCallback) {
    onMutation();
    // itemCallback is written straight to the inherited field because the base class exposes it as
    // a field, not as a setter.
    this.itemCallback = itemCallback;
    return this;
  }

  public AddressBookCallback itemCallback() {
    return itemCallback;
  }

  @Override
  public POBoxPlusItemModel_ collectionPointWrapper(CollectionPointEpoxyWrapper collectionPointWrapper) {
    onMutation();
    this.collectionPointWrapper = collectionPointWrapper;
    return this;
  }

  public CollectionPointEpoxyWrapper collectionPointWrapper() {
    return collectionPointWrapper;
  }

  @Override
  public POBoxPlusItemModel_ onBind(
      OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> listener) {
    onMutation();
    // A null argument clears the listener, after which handlePostBind skips the callback.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public POBoxPlusItemModel_ onUnbind(
      OnModelUnboundListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      POBoxPlusItemModel.POBoxPlusItemHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      POBoxPlusItemModel.POBoxPlusItemHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public POBoxPlusItemModel_ reset() {
    // Clears this model's own attributes first: strings become null, flags false and margins 0.
    // super.reset then clears the base class's state.
    onModelBoundListener_epoxyGeneratedModel = null;
    setName(null);
    setAddress(null);
    setSuiteAddress(null);
    setShowDivider(false);
    setTopMargin(0);
    setBottomMargin(0);
    setNoTopCorners(false);
    setNoBottomCorners(false);
    itemCallback = null;
    collectionPointWrapper = null;
    super.reset();
    return this;
  }

  @Override
  public POBoxPlusItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  @Override
  public POBoxPlusItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<POBoxPlusItemModel_, POBoxPlusItemModel.POBoxPlusItemHolder> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public POBoxPlusItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this type, so a builder chain keeps
    // access to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ layout(int layoutRes) {
    // Returns this type for chaining. The layout value itself is kept by the base class.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ show() {
    // show and hide are handled entirely by the base class. These overrides only narrow the return
    // type for chaining.
    super.show();
    return this;
  }

  @Override
  public POBoxPlusItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public POBoxPlusItemModel_ hide() {
    super.hide();
    return this;
  }
}
