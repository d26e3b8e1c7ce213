/*
 * Extends EpoxyArticles into a complete Epoxy model for a TrackItemRowView row. Setters call
 * onMutation before writing, so Epoxy can catch a model that is changed after it was added. addTo
 * records the model so that handlePreBind and handlePostBind can check that its state stayed the
 * same through binding. equals and hashCode compare the consignment by value but the listeners
 * only by whether they are set, which keeps the two consistent for Epoxy's diffing. reset clears
 * the model's own state before the superclass's state.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;


import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.ui.view.list.ActionableTrackItemListener;
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyArticles_ extends EpoxyArticles implements GeneratedModel<TrackItemRowView>, EpoxyArticlesBuilder {
  /**
   * Set by onBind and cleared by reset; handlePostBind calls it after each bind.
   */
  private OnModelBoundListener<EpoxyArticles_, TrackItemRowView> boundListener;
  private OnModelUnboundListener<EpoxyArticles_, TrackItemRowView> unboundListener;
  private OnModelVisibilityStateChangedListener<EpoxyArticles_, TrackItemRowView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EpoxyArticles_, TrackItemRowView> visibilityChangedListener;
  
  public EpoxyArticles_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state is recorded once the model belongs to the controller;
    // the pre-bind and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyArticles_)) return false;
    if (!super.equals(o)) return false;
    EpoxyArticles_ that = (EpoxyArticles_) o;
    // Listeners count only by presence: two models with different non-null listeners are still
    // equal, so swapping a listener alone does not make Epoxy treat the row as changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (getConsignmentWrapper() != null ? !getConsignmentWrapper().equals(that.getConsignmentWrapper()) : that.getConsignmentWrapper() != null) {
      return false;
    }
    if ((getItemViewListener() == null) != (that.getItemViewListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals term by term. Example: with h as super.hashCode(), a bound listener and an
    // item listener set, and a null consignment, the result is ((31*h + 1) * 923521 + 0) * 31 + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 31^4: three always-empty listener slots precede the consignment
    result = 923521 * result + (getConsignmentWrapper() != null ? getConsignmentWrapper().hashCode() : 0);
    result = 31 * result + (getItemViewListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EpoxyArticles_{"
        + "consignmentWrapper=" + getConsignmentWrapper()
        + ", itemViewListener=" + getItemViewListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final TrackItemRowView object, int position) {
    // The listener runs before the check, so any change it makes to the model during binding is
    // caught by the validation that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrackItemRowView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id, layout, show, hide and spanSizeOverride overrides only delegate to EpoxyModel and
   * narrow the return type to EpoxyArticles_, so chained calls keep access to this class's
   * setters.
   */
  @Override
  public EpoxyArticles_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyArticles_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyArticles_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyArticles_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyArticles_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public EpoxyArticles_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyArticles_ layout(int layout) {
    super.layout(layout);
    return this;
  }

  @Override
  public EpoxyArticles_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyArticles_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyArticles_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * onMutation is called before the field is written, so a model already added to a controller is
   * reported before its state changes.
   */
  public EpoxyArticles_ consignmentWrapper(Consignment consignmentWrapper) {
    onMutation();
    this.setConsignmentWrapper(consignmentWrapper) ;
    return this;
  }

  /**
   * The no-argument forms read the values back through the superclass getters.
   */
  public Consignment consignmentWrapper() {
    return getConsignmentWrapper();
  }

  public EpoxyArticles_ itemViewListener(ActionableTrackItemListener itemViewListener) {
    onMutation();
    this.setItemViewListener(itemViewListener) ;
    return this;
  }

  public ActionableTrackItemListener itemViewListener() {
    return getItemViewListener();
  }

  public EpoxyArticles_ onBind(
      OnModelBoundListener<EpoxyArticles_, TrackItemRowView> listener) {
    // Stores the listener that handlePostBind calls with this model, the view and the adapter
    // position.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  public EpoxyArticles_ onUnbind(
      OnModelUnboundListener<EpoxyArticles_, TrackItemRowView> listener) {
    onMutation();
    return this;
  }

  public EpoxyArticles_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyArticles_, TrackItemRowView> listener) {
    onMutation();
    return this;
  }

  public EpoxyArticles_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyArticles_, TrackItemRowView> listener) {
    onMutation();
    return this;
  }

  /**
   * These callbacks add no behaviour of their own and only pass through to EpoxyArticles.
   */
  @Override
  public void unbind(TrackItemRowView object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TrackItemRowView object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrackItemRowView object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyArticles_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyArticles_ reset() {
    // Clears the bound listener, the consignment and the item listener before super.reset resets
    // the base model's state.
    boundListener = null;
    setConsignmentWrapper(null) ;
    setItemViewListener(null) ;
    super.reset();
    return this;
  }
}
