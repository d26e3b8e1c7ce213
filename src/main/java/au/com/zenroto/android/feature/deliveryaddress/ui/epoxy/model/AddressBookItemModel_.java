/*
 * Describes one address-book entry row for the Epoxy RecyclerView library. Chained setters record
 * the name, address, divider flag, top and bottom margins, the two corner flags, an item callback
 * and a collection-point wrapper, and each property setter first calls onMutation. Epoxy compares
 * this model with the previous build through equals and hashCode to decide which rows to rebind.
 * addTo registers the model and lets Epoxy record its state, which both bind hooks later check for
 * changes. reset clears every property so the instance can be reused.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;


import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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
 * Generated file. Do not modify! */
public class AddressBookItemModel_ extends AddressBookItemModel
    implements GeneratedModel<AddressBookItemModel.AddressBookItemItemHolder>, AddressBookItemModelBuilder {
  /**
   * Invoked by handlePostBind after each bind. It is set by onBind and nulled by reset, and only
   * its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AddressBookItemModel_() {
    super();
  }

  /**
   * Registration comes first, then Epoxy records the model's state. A property changed after this
   * point can be reported by onMutation or by the bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Epoxy's diffing relies on this. After identity, type and base-class checks, each property is
   * compared and the first difference returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddressBookItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddressBookItemModel_ that = (AddressBookItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Name and address are compared by value with null handled explicitly. Two nulls match, null
    // against "A" does not match, and "A" against "A" matches even when they are different String
    // objects.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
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
    // The callback is compared only by presence. Replacing one non-null callback with another
    // leaves the models equal, so by itself that replacement does not cause a rebind.
    if ((itemCallback == null) != (that.itemCallback == null)) {
      return false;
    }
    // The wrapper is compared through its own equals, so the wrapper class decides what counts as
    // the same collection point. A null wrapper matches only another null.
    if (collectionPointWrapper != null ? !collectionPointWrapper.equals(that.collectionPointWrapper) : that.collectionPointWrapper != null) {
      return false;
    }
    return true;
  }

  /**
   * Each field is folded in as result = 31 * result + value. Null strings and a null wrapper add
   * 0, while booleans and listener presence add 1 or 0. For example, with a running value of 1 and
   * a null name, that step gives 31 * 1 + 0 = 31. A top margin of 8 later adds 8 to 31 times the
   * running value. Overflow wraps as normal int arithmetic does.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + getTopMargin();
    result = 31 * result + getBottomMargin();
    result = 31 * result + (getNoTopCorners() ? 1 : 0);
    result = 31 * result + (getNoBottomCorners() ? 1 : 0);
    result = 31 * result + (itemCallback != null ? 1 : 0);
    result = 31 * result + (collectionPointWrapper != null ? collectionPointWrapper.hashCode() : 0);
    return result;
  }

  /**
   * The callback and wrapper print through their own toString, followed by the base model's
   * description.
   */
  @Override
  public String toString() {
    return "AddressBookItemModel_{"
        + "name=" + getName()
        + ", address=" + getAddress()
        + ", showDivider=" + getShowDivider()
        + ", topMargin=" + getTopMargin()
        + ", bottomMargin=" + getBottomMargin()
        + ", noTopCorners=" + getNoTopCorners()
        + ", noBottomCorners=" + getNoBottomCorners()
        + ", itemCallback=" + itemCallback
        + ", collectionPointWrapper=" + collectionPointWrapper
        + "}"
        + super.toString();
  }

  /**
   * A new, empty holder is returned each time, and the parent is not used.
   */
  @Override
  public AddressBookItemItemHolder createNewHolder(ViewParent parent) {
    return new AddressBookItemItemHolder();
  }

  /**
   * onMutation comes before the write, so if Epoxy throws to reject the change, the stored address
   * stays as it was. Every property setter here uses this order.
   */
  @Override
  public AddressBookItemModel_ address(String address) {
    onMutation();
    setAddress(address);
    return this;
  }

  @Override
  public AddressBookItemModel_ bottomMargin(int bottomMargin) {
    onMutation();
    setBottomMargin(bottomMargin);
    return this;
  }

  /**
   * The wrapper is written directly to the base-class field instead of through a setter.
   * onMutation still runs first.
   */
  @Override
  public AddressBookItemModel_ collectionPointWrapper(
      CollectionPointEpoxyWrapper collectionPointWrapper) {
    onMutation();
    this.collectionPointWrapper = collectionPointWrapper;
    return this;
  }

  /**
   * The bound listener runs before the state check, so any property it changes during the bind is
   * detected.
   */
  @Override
  public void handlePostBind(AddressBookItemItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Detects a property that was changed after addTo but before binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, AddressBookItemItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddressBookItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Null is accepted and clears the callback. Only the presence of a callback affects equality.
   */
  @Override
  public AddressBookItemModel_ itemCallback(@Nullable AddressBookCallback itemCallback) {
    onMutation();
    this.itemCallback = itemCallback;
    return this;
  }

  @Override
  public AddressBookItemModel_ name(String name) {
    onMutation();
    setName(name);
    return this;
  }

  @Override
  public AddressBookItemModel_ noBottomCorners(boolean noBottomCorners) {
    onMutation();
    setNoBottomCorners(noBottomCorners);
    return this;
  }

  @Override
  public AddressBookItemModel_ noTopCorners(boolean noTopCorners) {
    onMutation();
    setNoTopCorners(noTopCorners);
    return this;
  }

  /**
   * Null removes a listener set earlier.
   */
  @Override
  public AddressBookItemModel_ onBind(
      OnModelBoundListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AddressBookItemModel_ onUnbind(
      OnModelUnboundListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener) {
    onMutation();
    return this;
  }

  /**
   * Strings, the callback and the wrapper return to null, flags to false and margins to 0.
   * super.reset then clears base-class state, and the same instance comes back for chaining.
   */
  @Override
  public AddressBookItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setName(null);
    setAddress(null);
    setShowDivider(false);
    setTopMargin(0);
    setBottomMargin(0);
    setNoTopCorners(false);
    setNoBottomCorners(false);
    this.itemCallback = null;
    this.collectionPointWrapper = null;
    super.reset();
    return this;
  }

  @Override
  public AddressBookItemModel_ showDivider(boolean showDivider) {
    onMutation();
    setShowDivider(showDivider);
    return this;
  }

  @Override
  public AddressBookItemModel_ topMargin(int topMargin) {
    onMutation();
    setTopMargin(topMargin);
    return this;
  }

  /**
   * This and the similar overrides only call super and return this. The narrower return type lets
   * a chain continue with this model's own setters.
   */
  @Override
  public AddressBookItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddressBookItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddressBookItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AddressBookItemItemHolder holder) {
    super.unbind(holder);
  }

  /**
   * The read accessors below return what the matching setter stored, or the default left by reset.
   */
  public String address() {
    return getAddress();
  }

  public int bottomMargin() {
    return getBottomMargin();
  }

  public CollectionPointEpoxyWrapper collectionPointWrapper() {
    return collectionPointWrapper;
  }

  public AddressBookCallback itemCallback() {
    return itemCallback;
  }

  public String name() {
    return getName();
  }

  public boolean noBottomCorners() {
    return getNoBottomCorners();
  }

  public boolean noTopCorners() {
    return getNoTopCorners();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddressBookItemItemHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddressBookItemItemHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddressBookItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public boolean showDivider() {
    return getShowDivider();
  }

  public int topMargin() {
    return getTopMargin();
  }

  @Override
  public AddressBookItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public AddressBookItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddressBookItemModel_, AddressBookItemModel.AddressBookItemItemHolder> listener) {
    onMutation();
    return this;
  }

  /**
   * Each id overload passes its keys to EpoxyModel, which reduces them to the single long id used
   * to match this model across builds, and then returns this for chaining.
   */
  @Override
  public AddressBookItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressBookItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressBookItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AddressBookItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddressBookItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AddressBookItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
