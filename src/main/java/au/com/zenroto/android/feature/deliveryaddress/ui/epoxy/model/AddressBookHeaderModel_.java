/*
 * Describes one header row of an address-book list for the Epoxy RecyclerView library. Chained
 * setters record the header and details values, the icon and icon colour, a click listener and
 * three display flags (footer, empty state, loading state), and each property setter first calls
 * onMutation. Epoxy compares this model with the previous build through equals and hashCode to
 * decide what to rebind. addTo registers the model with a controller and lets Epoxy record its
 * state, and both bind hooks then check that the state has not changed since. reset puts every
 * property back to its default so the instance can be reused.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;


import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file. Do not modify! */
public class AddressBookHeaderModel_ extends AddressBookHeaderModel
    implements GeneratedModel<AddressBookHeaderModel.AddressHeaderHolder>, AddressBookHeaderModelBuilder {
  /**
   * Run after each bind by handlePostBind. It is set through onBind and cleared by reset; equals
   * and hashCode count only whether it is present, not which listener it is.
   */
  private OnModelBoundListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AddressBookHeaderModel_() {
    super();
  }

  /**
   * Adds the model to the controller first, then lets Epoxy record the model's current state. A
   * property changed after this point can be reported by onMutation or by the checks in
   * handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Epoxy uses this to decide whether a row must be rebound. Identity and type are checked first,
   * then base-class state, then each property in turn; the first difference returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddressBookHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddressBookHeaderModel_ that = (AddressBookHeaderModel_) o;
    // Listeners are compared only by whether they are present. A model whose onBind listener is
    // set never equals one without it, whatever the other fields hold.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getHeader() != that.getHeader()) {
      return false;
    }
    if (getDetails() != that.getDetails()) {
      return false;
    }
    if (getIcon() != that.getIcon()) {
      return false;
    }
    if (getIconColor() != that.getIconColor()) {
      return false;
    }
    // Any two non-null click listeners count as equal here. Swapping one listener for another
    // therefore does not make the models unequal, so by itself it does not trigger a rebind.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (getHasFooter() != that.getHasFooter()) {
      return false;
    }
    if (getShowEmptyState() != that.getShowEmptyState()) {
      return false;
    }
    if (getShowLoadingState() != that.getShowLoadingState()) {
      return false;
    }
    return true;
  }

  /**
   * Each field is folded in as result = 31 * result + value, with booleans and listener presence
   * counting as 1 or 0. For example, a base hash of 2 and a bound listener give 31 * 2 + 1 = 63
   * after the first step. A header of 5 later adds 5 to 31 times the running value. Overflow wraps
   * as ordinary int arithmetic does.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getHeader();
    result = 31 * result + getDetails();
    result = 31 * result + getIcon();
    result = 31 * result + getIconColor();
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (getHasFooter() ? 1 : 0);
    result = 31 * result + (getShowEmptyState() ? 1 : 0);
    result = 31 * result + (getShowLoadingState() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base model's description is appended
    // after the closing brace.
    return "AddressBookHeaderModel_{"
        + "header=" + getHeader()
        + ", details=" + getDetails()
        + ", icon=" + getIcon()
        + ", iconColor=" + getIconColor()
        + ", clickListener=" + clickListener
        + ", hasFooter=" + getHasFooter()
        + ", showEmptyState=" + getShowEmptyState()
        + ", showLoadingState=" + getShowLoadingState()
        + "}"
        + super.toString();
  }

  /**
   * The parent view is not used. A fresh, empty holder is returned each time Epoxy asks for one.
   */
  @Override
  public AddressHeaderHolder createNewHolder(ViewParent parent) {
    return new AddressHeaderHolder();
  }

  @Override
  public AddressBookHeaderModel_ details(int details) {
    // onMutation runs before the write, so if Epoxy rejects the change by throwing, the old value
    // stays in place. The other property setters below follow the same order.
    onMutation();
    setDetails(details);
    return this;
  }

  /**
   * The bound listener runs first and the state check runs second, so a property that the listener
   * changes during the bind is caught.
   */
  @Override
  public void handlePostBind(AddressHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches a property that changed after addTo but before the view was bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, AddressHeaderHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddressBookHeaderModel_ hasFooter(boolean hasFooter) {
    onMutation();
    setHasFooter(hasFooter);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ header(int header) {
    onMutation();
    setHeader(header);
    return this;
  }

  /**
   * This and the other overrides that only call super narrow the return type, so a chain of calls
   * keeps access to this class's setters.
   */
  @Override
  public AddressBookHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AddressBookHeaderModel_ icon(int icon) {
    onMutation();
    setIcon(icon);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ iconColor(int iconColor) {
    onMutation();
    setIconColor(iconColor);
    return this;
  }

  /**
   * Passing null removes a previously set listener. The listener is stored as given, and only
   * whether it is present affects equals.
   */
  @Override
  public AddressBookHeaderModel_ onBind(
      OnModelBoundListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AddressBookHeaderModel_ onUnbind(
      OnModelUnboundListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener) {
    onMutation();
    return this;
  }

  /**
   * Every property returns to its zero, false or null default, with both click-listener forms
   * going through the one field. Base-class state is reset last through super.reset, and the same
   * instance is returned for chaining.
   */
  @Override
  public AddressBookHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setHeader(0);
    setDetails(0);
    setIcon(0);
    setIconColor(0);
    this.clickListener = null;
    setHasFooter(false);
    setShowEmptyState(false);
    setShowLoadingState(false);
    super.reset();
    return this;
  }

  @Override
  public AddressBookHeaderModel_ showEmptyState(boolean showEmptyState) {
    onMutation();
    setShowEmptyState(showEmptyState);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ showLoadingState(boolean showLoadingState) {
    onMutation();
    setShowLoadingState(showLoadingState);
    return this;
  }

  /**
   * The model-aware listener is wrapped so it can be stored in the plain View.OnClickListener
   * field, and null clears the field. This overload and the one taking a View.OnClickListener
   * write the same field, so the later call wins.
   */
  @Override
  public AddressBookHeaderModel_ clickListener(
      OnModelClickListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener) {
    onMutation();
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public AddressBookHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddressBookHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AddressHeaderHolder holder) {
    super.unbind(holder);
  }

  /**
   * The read accessors from here on return the value stored through the matching setter, or the
   * reset default.
   */
  public int details() {
    return getDetails();
  }

  public boolean hasFooter() {
    return getHasFooter();
  }

  public int header() {
    return getHeader();
  }

  public int icon() {
    return getIcon();
  }

  public int iconColor() {
    return getIconColor();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddressHeaderHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddressHeaderHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddressBookHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public boolean showEmptyState() {
    return getShowEmptyState();
  }

  public boolean showLoadingState() {
    return getShowLoadingState();
  }

  @Override
  public AddressBookHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public AddressBookHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddressBookHeaderModel_, AddressBookHeaderModel.AddressHeaderHolder> listener) {
    onMutation();
    return this;
  }

  /**
   * The listener is stored without wrapping and replaces anything set by the other clickListener
   * overload.
   */
  @Override
  public AddressBookHeaderModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns whichever listener was stored last, either the wrapped form or a plain one.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * All id overloads hand the keys to EpoxyModel, which reduces them to the single long id Epoxy
   * uses to track the model across builds, and then return this for chaining.
   */
  @Override
  public AddressBookHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AddressBookHeaderModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
