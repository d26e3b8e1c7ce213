/*
 * Epoxy list model that extends EpoxyListGap with chained setters, an optional bind listener and
 * Epoxy's add-time state checks. It adds no row data of its own, so its equality and hashing
 * depend on the base model plus whether listeners are set. addTo records state, each
 * state-changing setter calls onMutation first, and the pre-bind and post-bind hooks compare
 * against the recorded state.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyListGap_ extends EpoxyListGap implements GeneratedModel<LinearLayout>, EpoxyListGapBuilder {
  /**
   * Invoked from handlePostBind after each bind; it is set by onBind and cleared by reset.
   */
  private OnModelBoundListener<EpoxyListGap_, LinearLayout> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyListGap_, LinearLayout> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyListGap_, LinearLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyListGap_, LinearLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo, because the state it records is what the bind hooks later check.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyListGap_)) return false;
    if (!super.equals(o)) return false;
    EpoxyListGap_ that = (EpoxyListGap_) o;
    // Only whether the bound listener is set counts, so two gaps with different non-null bound
    // listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 for each set listener. With base hash h and only the bound listener set, the result
    // is 31^4·h + 29791, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints no gap-specific fields, only the base model's description.
    return "EpoxyListGap_{" +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final LinearLayout object, int position) {
    // The listener runs before the check, so a change made during binding is still caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinearLayout object,
      final int position) {
    // Fails when the model changed after it was added but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyListGap_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyListGap_ onBind(
      OnModelBoundListener<EpoxyListGap_, LinearLayout> onModelBoundListener_epoxyGeneratedModel) {
    // Calling onMutation before the assignment lets Epoxy report a change to a model that is
    // already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EpoxyListGap_ onUnbind(
      OnModelUnboundListener<EpoxyListGap_, LinearLayout> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListGap_ reset() {
    // Clears only the bound listener here; the base model resets everything else.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(LinearLayout object) {
    super.unbind(object);
  }

  @Override
  public EpoxyListGap_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LinearLayout object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LinearLayout object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyListGap_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyListGap_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyListGap_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyListGap_, LinearLayout> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListGap_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyListGap_, LinearLayout> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListGap_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyListGap_ id(long id) {
    // The id overloads forward to the base model and return this as EpoxyListGap_ for chaining.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyListGap_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyListGap_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyListGap_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyListGap_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyListGap_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }
}
