/*
 * Backs a list row for an offline consignment with a chaining builder API. Each setter runs
 * onMutation, writes the parent's field and returns this, so calls can be chained before the model
 * is added to an Epoxy controller. Equality and hashing combine the parent's state with the
 * consignment, compared by value, and with whether the listeners are present. The bind hooks check
 * that the model has not changed since it was added to the controller.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment;
import au.com.zenroto.android.feature.track.view.list.OfflineTrackItemRowView;
import au.com.zenroto.android.feature.track.view.list.TrackItemListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyOfflineArticles_ extends EpoxyOfflineArticles implements GeneratedModel<OfflineTrackItemRowView>, EpoxyOfflineArticlesBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind. onBind sets it and reset clears
   * it.
   */
  private OnModelBoundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller through the parent first, then registers it for debug
   * validation. The validate calls in handlePreBind and handlePostBind later compare the model
   * against that registered state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Two models are equal only when the parent's equals holds, the consignments are equal by value,
   * and the two models match on whether a bound listener and a track item listener are set. The
   * listeners themselves are never compared, so swapping one non-null listener for another leaves
   * the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyOfflineArticles_)) return false;
    if (!super.equals(o)) return false;

    EpoxyOfflineArticles_ that = (EpoxyOfflineArticles_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison. Two null consignments match, but a null and a non-null do not.
    if (getOfflineConsignmentWrapper() != null ? !getOfflineConsignmentWrapper().equals(that.getOfflineConsignmentWrapper()) : that.getOfflineConsignmentWrapper() != null) {
      return false;
    }
    return (getTrackItemListener() == null) == (that.getTrackItemListener() == null);
  }

  /**
   * Mirrors equals. Each listener adds only 1 or 0, so the hash follows whether a listener is
   * present, not which object it is.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // 923521 is 31 to the fourth power. Example: with a parent hash of 2, a bound listener, a null
    // consignment and no track listener, the steps give 31*2+1 = 63, then 63*923521 = 58181823,
    // then 58181823*31 = 1803636513. Larger values wrap around, as int arithmetic does.
    result = 923521 * result + (getOfflineConsignmentWrapper() != null ? getOfflineConsignmentWrapper().hashCode() : 0);
    result = 31 * result + (getTrackItemListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyOfflineArticles_{" +
        "offlineConsignmentWrapper=" + getOfflineConsignmentWrapper() +
        ", trackItemListener=" + getTrackItemListener() +
        "}" + super.toString();
  }

  /**
   * Runs after the row view is bound. It first fires the optional onBind callback with this model,
   * the view and its adapter position. It then checks that neither the bind nor that callback
   * changed the model.
   */
  @Override
  public void handlePostBind(final OfflineTrackItemRowView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, confirms the model is unchanged since it was added to the controller. The
   * holder argument is not used here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OfflineTrackItemRowView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyOfflineArticles_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ offlineConsignmentWrapper(
      OfflineConsignment offlineConsignmentWrapper) {
    // onMutation runs before the field is written, so a change to a model that is already added is
    // caught while the old value still stands.
    onMutation();
    super.setOfflineConsignmentWrapper(offlineConsignmentWrapper);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ onBind(
      OnModelBoundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ onUnbind(
      OnModelUnboundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelUnboundListener) {
    onMutation();
    return this;
  }

  /**
   * Clears the bound listener, the consignment and the track listener through the parent setters,
   * so onMutation is not called. Only then does the parent reset its own state.
   */
  @Override
  public EpoxyOfflineArticles_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    super.setOfflineConsignmentWrapper(null);
    super.setTrackItemListener(null);
    super.reset();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ trackItemListener(TrackItemListener trackItemListener) {
    onMutation();
    super.setTrackItemListener(trackItemListener);
    return this;
  }

  @Override
  public void unbind(OfflineTrackItemRowView object) {
    super.unbind(object);
  }

  @Override
  public EpoxyOfflineArticles_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, OfflineTrackItemRowView object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OfflineTrackItemRowView object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyOfflineArticles_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Accessor without the get prefix, matching the builder's naming. It returns the parent's field
   * as stored.
   */
  public OfflineConsignment offlineConsignmentWrapper() {
    return super.getOfflineConsignmentWrapper();
  }

  @Override
  public EpoxyOfflineArticles_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ show(boolean show) {
    super.show(show);
    return this;
  }

  public TrackItemListener trackItemListener() {
    return super.getTrackItemListener();
  }

  /**
   * The id overloads all pass through to the parent and return this typed as the subclass, so
   * chaining keeps the builder methods available.
   */
  @Override
  public EpoxyOfflineArticles_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(CharSequence key1, CharSequence... arg1) {
    super.id(key1, arg1);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
