/*
 * Concrete Epoxy model that shows a List of SmartMessage through an EpoxySmartMessageModelHolder,
 * and createNewHolder makes a fresh holder on each call. Setters call onMutation and then write;
 * addTo registers the model and records its state, and handlePreBind and handlePostBind check that
 * state around binding. All four lifecycle listeners are stored and dispatched: the bound listener
 * after binding, the unbound listener after the base unbind, and both visibility listeners before
 * the base handlers. equals and hashCode compare the messages by value and the listeners only by
 * presence, and reset clears every field so the instance can be reused.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;


import android.view.ViewParent;

import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView;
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
   * Set by onBind and run by handlePostBind; the three fields below follow the same pattern with
   * their own setters and dispatch points, and reset nulls all four.
   */
  private OnModelBoundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final EpoxySmartMessageModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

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
  public EpoxySmartMessageModel_ listener(SmartMessageItemView.SmartMessageViewListener listener) {
    // onMutation comes first, so a change to a model already in a controller is reported before
    // the new listener is stored.
    onMutation();
    setListener(listener);
    return this;
  }

  /**
   * Argument-free overload that reads back the field the setter above writes.
   */
  public SmartMessageItemView.SmartMessageViewListener listener() {
    return getListener();
  }

  @Override
  public EpoxySmartMessageModel_ onBind(
      OnModelBoundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ onUnbind(
      OnModelUnboundListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModelHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setSmartMessages(null);
    setListener(null);
    super.reset();
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ smartMessages(List<SmartMessage> smartMessages) {
    // As in the other setters, onMutation runs before the list is stored.
    onMutation();
    setSmartMessages(smartMessages);
    return this;
  }

  public List<SmartMessage> smartMessages() {
    return getSmartMessages();
  }

  @Override
  public void unbind(EpoxySmartMessageModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EpoxySmartMessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxySmartMessageModelHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxySmartMessageModelHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxySmartMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(Number... ids) {
    super.id(ids);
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
  public EpoxySmartMessageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxySmartMessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxySmartMessageModelHolder createNewHolder(ViewParent parent) {
    return new EpoxySmartMessageModelHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxySmartMessageModel_)) return false;
    if (!super.equals(o)) return false;
    EpoxySmartMessageModel_ that = (EpoxySmartMessageModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List.equals checks size and then elements pairwise in order, so [a, b] and [b, a] differ;
    // two null lists match.
    if (getSmartMessages() != null ? !getSmartMessages().equals(that.getSmartMessages()) : that.getSmartMessages() != null) {
      return false;
    }
    return (getListener() == null) == (that.getListener() == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSmartMessages() != null ? getSmartMessages().hashCode() : 0);
    result = 31 * result + (getListener() == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxySmartMessageModel_{"
        + "smartMessages=" + getSmartMessages()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
