/*
 * Backs the smart message list model with a chaining builder API. Each setter passes through
 * onMutation, stores its value and returns this. The model reaches its views through an
 * EpoxySmartMessageModelHolder supplied by createNewHolder. Callbacks for bind, unbind and the two
 * visibility events are stored here and fired around the parent's own handling. Equality and
 * hashing use the message list by value and only whether the bind callback and the view listener
 * are set. The bind hooks reject changes made after the model was added.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import android.view.ViewParent;

import au.com.zenroto.android.feature.smartmessage.view.SmartMessageItemView;
import au.com.zenroto.microservice.smartmessage.model.SmartMessage;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public class EpoxySmartMessageModel_ extends EpoxySmartMessageModel implements GeneratedModel<EpoxySmartMessageModel.EpoxySmartMessageModelHolder>, EpoxySmartMessageModelBuilder {
  /**
   * Optional callback run after each bind. Like the three fields below it, it is set by its fluent
   * method and cleared by reset.
   */
  private OnModelBoundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model through the parent, then registers it for debug validation. The later validate
   * calls in the bind hooks depend on that registration.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Equal only when the parent's equals holds, the message lists are equal, and both models match
   * on whether a bind callback and a listener are set. The unbind and visibility callbacks play no
   * part, and listener objects are never compared, so replacing one with another keeps the models
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxySmartMessageModel_)) return false;
    if (!super.equals(o)) return false;

    EpoxySmartMessageModel_ that = (EpoxySmartMessageModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Lists compare element by element in order, per the List contract. Two null lists match, but
    // a null and an empty list do not.
    if (getSmartMessages() != null ? !getSmartMessages().equals(that.getSmartMessages()) : that.getSmartMessages() != null) {
      return false;
    }
    return (getListener() == null) == (that.getListener() == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31 to the fourth power. Example: with a parent hash of 0, no bind callback, an
    // empty message list (whose List hash is 1) and a listener set, the steps give 0, then
    // 0*923521+1 = 1, then 1*31+1 = 32.
    result = 923521 * result + (getSmartMessages() != null ? getSmartMessages().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxySmartMessageModel_{" +
        "smartMessages=" + getSmartMessages() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  /**
   * Returns a new, empty holder on each call. Nothing from this model is copied into it here.
   */
  @Override
  public EpoxySmartMessageModelHolder createNewHolder(ViewParent parent) {
    return new EpoxySmartMessageModelHolder();
  }

  /**
   * Fires the optional bind callback with this model, the holder and the position. It then checks
   * that neither the bind nor the callback changed the model.
   */
  @Override
  public void handlePostBind(final EpoxySmartMessageModelHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and fails if the model was altered after it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxySmartMessageModelHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxySmartMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ listener(
      SmartMessageItemView.SmartMessageViewListener listener) {
    // onMutation runs before the listener is stored, so a change to an added model is caught
    // first.
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ onBind(
      OnModelBoundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Stores the unbind callback, which unbind fires after the parent has finished its own
   * unbinding.
   */
  @Override
  public EpoxySmartMessageModel_ onUnbind(
      OnModelUnboundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Clears all four callbacks and both data fields. The fields are cleared through the parent
   * setters, so onMutation is not called. The parent then resets its own state last.
   */
  @Override
  public EpoxySmartMessageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSmartMessages(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ smartMessages(
      List<SmartMessage> smartMessages) {
    onMutation();
    super.setSmartMessages(smartMessages);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  /**
   * The parent unbinds first, and only then is the callback told, receiving the same holder.
   */
  @Override
  public void unbind(EpoxySmartMessageModelHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public SmartMessageItemView.SmartMessageViewListener listener() {
    return super.getListener();
  }

  /**
   * The callback hears about the visibility change before the parent handles it. Nothing happens
   * here when no callback is set.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  EpoxySmartMessageModelHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Same order as onVisibilityChanged: the stored callback runs first with this model, the holder
   * and the new state, then the parent.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxySmartMessageModelHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxySmartMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Accessor without the get prefix. It returns the parent's list as stored.
   */
  public List<SmartMessage> smartMessages() {
    return super.getSmartMessages();
  }

  /**
   * Stores the callback that onVisibilityChanged fires with the visible percentages and pixel
   * sizes.
   */
  @Override
  public EpoxySmartMessageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  /**
   * Each id overload delegates to the parent and returns this typed as the subclass, keeping the
   * chain on builder methods.
   */
  @Override
  public EpoxySmartMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(CharSequence key1, CharSequence... arg1) {
    super.id(key1, arg1);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
