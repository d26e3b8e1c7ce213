/*
 * Epoxy list model that extends EpoxyListFooter with chained setters for a context, a navigation
 * helper and an analytics callback, plus an optional bind listener. Each setter calls onMutation
 * before it changes state. addTo records the model's state, and the pre-bind and post-bind hooks
 * compare against that record to report later changes. Equality and hashing look at the three
 * dependencies only by whether they are null, so replacing one non-null instance with another is
 * not seen as a change by Epoxy's diffing.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.content.Context;
import android.widget.LinearLayout;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyListFooter_ extends EpoxyListFooter implements GeneratedModel<LinearLayout>, EpoxyListFooterBuilder {
  /**
   * Invoked from handlePostBind with this model, the bound LinearLayout and its adapter position.
   * It is set through onBind and cleared by reset.
   */
  private OnModelBoundListener<EpoxyListFooter_, LinearLayout> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyListFooter_, LinearLayout> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyListFooter_, LinearLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyListFooter_, LinearLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that the recorded state is the model as it was added;
    // handlePreBind and handlePostBind check against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyListFooter_)) return false;
    if (!super.equals(o)) return false;
    EpoxyListFooter_ that = (EpoxyListFooter_) o;
    // The bound listener, context, navigation helper and analytics callback are compared only as
    // null versus non-null, so two footers holding different non-null contexts still count as
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getContext() == null) != (that.getContext() == null)) {
      return false;
    }
    if ((getNavigationHelper() == null) != (that.getNavigationHelper() == null)) {
      return false;
    }
    if ((getAnalyticsTrackCallback() == null) != (that.getAnalyticsTrackCallback() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or dependency adds 1 if set and 0 if not, matching the nullness test in
    // equals. For example, with base hash h and only the context set, the result is 31^7·h + 961,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getContext() != null ? 1 : 0);
    result = 31 * result + (getNavigationHelper() != null ? 1 : 0);
    result = 31 * result + (getAnalyticsTrackCallback() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints each dependency's own toString, then the base model's description.
    return "EpoxyListFooter_{" +
        "context=" + getContext() +
        ", navigationHelper=" + getNavigationHelper() +
        ", analyticsTrackCallback=" + getAnalyticsTrackCallback() +
        "}" + super.toString();
  }

  @Override
  public EpoxyListFooter_ analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback) {
    // onMutation comes before the change so that Epoxy can report a model altered after it was
    // added to a controller.
    onMutation();
    this.setAnalyticsTrackCallback(analyticsTrackCallback);
    return this;
  }

  @Override
  public EpoxyListFooter_ context(Context context) {
    onMutation();
    this.setContext(context);
    return this;
  }

  @Override
  public void handlePostBind(final LinearLayout object, int position) {
    // The listener runs before the check, so a change made during binding, including one made
    // inside the listener, is still detected.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinearLayout object,
      final int position) {
    // Reports a change made between addTo and this bind; no listener is called at this stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyListFooter_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyListFooter_ navigationHelper(INavigationHelper navigationHelper) {
    onMutation();
    this.setNavigationHelper(navigationHelper);
    return this;
  }

  /**
   * Passing null turns off the post-bind callback; a non-null listener also changes equals and
   * hashCode.
   */
  @Override
  public EpoxyListFooter_ onBind(
      OnModelBoundListener<EpoxyListFooter_, LinearLayout> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EpoxyListFooter_ onUnbind(
      OnModelUnboundListener<EpoxyListFooter_, LinearLayout> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListFooter_ reset() {
    // Clears the bound listener and the three dependencies before super.reset restores the base
    // defaults, so the nullness-based equals then sees all three as unset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.setContext(null);
    this.setNavigationHelper(null);
    this.setAnalyticsTrackCallback(null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(LinearLayout object) {
    super.unbind(object);
  }

  @Override
  public EpoxyListFooter_ layout(int layoutRes) {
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
  public EpoxyListFooter_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyListFooter_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Plain getters that do not call onMutation, so reading a value never counts as a change.
   */
  public AnalyticsTrackCallback analyticsTrackCallback() {
    return getAnalyticsTrackCallback();
  }

  public Context context() {
    return getContext();
  }

  public INavigationHelper navigationHelper() {
    return getNavigationHelper();
  }

  @Override
  public EpoxyListFooter_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyListFooter_, LinearLayout> onVisibilityChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListFooter_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyListFooter_, LinearLayout> onVisibilityStateChanged) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyListFooter_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyListFooter_ id(long id) {
    // Every id overload forwards to the base model and returns this typed as EpoxyListFooter_, so
    // chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyListFooter_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyListFooter_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyListFooter_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyListFooter_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyListFooter_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }
}
