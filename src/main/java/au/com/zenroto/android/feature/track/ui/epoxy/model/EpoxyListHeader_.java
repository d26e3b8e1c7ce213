/*
 * Epoxy list model that extends EpoxyListHeader, carrying an OutageMessage and an
 * OutageMessageListener along with chained setters, an optional bind listener and Epoxy's add-time
 * state checks. Each setter calls onMutation before it changes state. addTo records the model's
 * state, and the pre-bind and post-bind hooks compare against that record. Among its own fields, a
 * changed outage message makes the header differ for Epoxy's diffing, while a replaced listener
 * instance does not.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyListHeader_ extends EpoxyListHeader implements GeneratedModel<View>, EpoxyListHeaderBuilder {
  /**
   * Called from handlePostBind with this model, the bound View and its position; it is set by
   * onBind and cleared by reset.
   */
  private OnModelBoundListener<EpoxyListHeader_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyListHeader_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyListHeader_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyListHeader_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that the recorded state matches the model as it was added.
    addWithDebugValidation(controller);
  }

  /**
   * Compares the outage message by value, and only whether the listener and the bound listener
   * are null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyListHeader_)) return false;
    if (!super.equals(o)) return false;
    EpoxyListHeader_ that = (EpoxyListHeader_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value comparison: the check passes when both messages are null, or when this
    // message's equals accepts the other.
    if (getOutageMessage() != null ? !getOutageMessage().equals(that.getOutageMessage()) : that.getOutageMessage() != null) {
      return false;
    }
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The outage message adds only 1 or 0 even though equals compares it by value, so headers with
    // different messages can share a hash. With base hash h and only the message and listener set,
    // the result is 31^6·h + 32.
    result = 31 * result + (getOutageMessage() != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the message and the listener with their own toString, then the base model's text.
    return "EpoxyListHeader_{" +
        "outageMessage=" + getOutageMessage() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final View object, int position) {
    // The listener runs first and the check second, so changes made during binding are detected.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    // Reports a change made after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyListHeader_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyListHeader_ listener(EpoxyListHeader.OutageMessageListener listener) {
    // onMutation comes before each setter so that Epoxy can flag a change to a model that has
    // already been added.
    onMutation();
    this.setListener(listener);
    return this;
  }

  @Override
  public EpoxyListHeader_ onBind(
      OnModelBoundListener<EpoxyListHeader_, View> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EpoxyListHeader_ onUnbind(
      OnModelUnboundListener<EpoxyListHeader_, View> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListHeader_ outageMessage(OutageMessage outageMessage) {
    onMutation();
    this.setOutageMessage(outageMessage);
    return this;
  }

  @Override
  public EpoxyListHeader_ reset() {
    // Clears the bound listener, the message and the listener before super.reset restores the base
    // defaults, so a reused header starts with no outage message.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.setOutageMessage(null);
    this.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public EpoxyListHeader_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyListHeader_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyListHeader_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Getters read without calling onMutation, so they can be called after the model is added.
   */
  public EpoxyListHeader.OutageMessageListener listener() {
    return getListener();
  }

  @Override
  public EpoxyListHeader_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyListHeader_, View> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListHeader_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyListHeader_, View> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  public OutageMessage outageMessage() {
    return getOutageMessage();
  }

  @Override
  public EpoxyListHeader_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyListHeader_ id(long id) {
    // The id overloads forward to the base model and return this typed as EpoxyListHeader_, so
    // chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyListHeader_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyListHeader_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyListHeader_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyListHeader_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyListHeader_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }
}
