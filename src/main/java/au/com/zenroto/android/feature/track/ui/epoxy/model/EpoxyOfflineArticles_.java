/*
 * Concrete model that binds one OfflineConsignment and a TrackItemListener to an
 * OfflineTrackItemRowView. Callers configure it through the chained builder methods, and addTo
 * then places it in a controller. The data setters and onBind call onMutation before they write,
 * so a change to a model already in a controller can be reported. handlePreBind and handlePostBind
 * compare the model's current state with the state recorded when it was added. equals and hashCode
 * define that state: the consignment by value and each listener only by whether it is set.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;


import au.com.zenroto.android.feature.track.model.OfflineConsignment;
import au.com.zenroto.android.feature.track.ui.view.list.OfflineTrackItemRowView;
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemListener;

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
   * Set by onBind, run by handlePostBind and cleared by reset.
   */
  private OnModelBoundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The bound listener sees the finished view before the state check runs, so any change that
   * listener makes to the model is caught by that check.
   */
  @Override
  public void handlePostBind(final OfflineTrackItemRowView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OfflineTrackItemRowView object,
      final int position) {
    // Runs before the view is filled, covering the window between addTo and binding; position is
    // passed along so a failure can name the row.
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
    // onMutation runs before the write, so a model already added to a controller is reported
    // before the new consignment takes effect.
    onMutation();
    setOfflineConsignmentWrapper(offlineConsignmentWrapper);
    return this;
  }

  /**
   * Argument-free overload that reads back the same field the setter writes.
   */
  public OfflineConsignment offlineConsignmentWrapper() {
    return getOfflineConsignmentWrapper();
  }

  @Override
  public EpoxyOfflineArticles_ onBind(
      OnModelBoundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener) {
    // The listener is stored after onMutation, and only its presence counts in equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ onUnbind(
      OnModelUnboundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    setOfflineConsignmentWrapper(null);
    setTrackItemListener(null);
    super.reset();
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ trackItemListener(TrackItemListener trackItemListener) {
    onMutation();
    setTrackItemListener(trackItemListener);
    return this;
  }

  public TrackItemListener trackItemListener() {
    return getTrackItemListener();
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
  public EpoxyOfflineArticles_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(Number... ids) {
    super.id(ids);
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
  public EpoxyOfflineArticles_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyOfflineArticles_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyOfflineArticles_)) return false;
    if (!super.equals(o)) return false;
    EpoxyOfflineArticles_ that = (EpoxyOfflineArticles_) o;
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
    // This comparison is null-safe: two null consignments match, and null against non-null does
    // not.
    if (getOfflineConsignmentWrapper() != null ? !getOfflineConsignmentWrapper().equals(that.getOfflineConsignmentWrapper()) : that.getOfflineConsignmentWrapper() != null) {
      return false;
    }
    return (getTrackItemListener() == null) == (that.getTrackItemListener() == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOfflineConsignmentWrapper() != null ? getOfflineConsignmentWrapper().hashCode() : 0);
    result = 31 * result + (getTrackItemListener() == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyOfflineArticles_{"
        + "offlineConsignmentWrapper=" + getOfflineConsignmentWrapper()
        + ", trackItemListener=" + getTrackItemListener()
        + "}"
        + super.toString();
  }
}
