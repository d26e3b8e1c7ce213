/*
 * An Epoxy model that wraps EpoxyListFooter for a CardView and exposes fluent setters for a
 * context, a navigation helper and an analytics callback. Setters call onMutation before storing,
 * addTo registers the model with its controller, and the bind hooks check that nothing changed
 * since then. None of the three properties is compared by value: equality and hashing look only at
 * which ones are set, so two footers given different contexts count as the same. reset empties all
 * of them so the object can be reused.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import android.content.Context;

import androidx.cardview.widget.CardView;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyListFooter_ extends EpoxyListFooter
        implements GeneratedModel<CardView>, EpoxyListFooterBuilder {
    /**
     * Stored by onBind and invoked from handlePostBind once the card is bound.
     */
    private OnModelBoundListener<EpoxyListFooter_, CardView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EpoxyListFooter_, CardView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EpoxyListFooter_, CardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EpoxyListFooter_, CardView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public EpoxyListFooter_() {
        super();
    }

    /**
     * Joins the controller first, then has the base model record its state there, which the
     * pre-bind and post-bind checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Take footers A and B, each with a context, helper and callback set but holding different
     * objects. They pass every check and are equal, so a rebuild that only swaps these objects
     * does not mark the footer as changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof EpoxyListFooter_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EpoxyListFooter_ that = (EpoxyListFooter_) o;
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

    /**
     * Each step multiplies by 31 and adds 1 or 0 according to whether a value is present; no
     * property's own hash is used. Example: super.hashCode() is 0 and only the three properties
     * are set. The four listener steps stay at 0, then context gives 1, the helper gives 32 and
     * the callback gives 993.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getContext() != null ? 1 : 0);
        result = 31 * result + (getNavigationHelper() != null ? 1 : 0);
        result = 31 * result + (getAnalyticsTrackCallback() != null ? 1 : 0);
        return result;
    }

    /**
     * Prints the three property values, then appends the base model's own text.
     */
    @Override
    public String toString() {
        return "EpoxyListFooter_{" +
                "context=" + getContext() +
                ", navigationHelper=" + getNavigationHelper() +
                ", analyticsTrackCallback=" + getAnalyticsTrackCallback() +
                "}" + super.toString();
    }

    /**
     * Runs before binding and fails, with the position, if the model was changed after being added
     * to its controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final CardView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    /**
     * The listener is called first so that any change it makes to the model during binding is
     * caught by the check that follows.
     */
    @Override
    public void handlePostBind(
            final CardView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CardView object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final CardView object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    final CardView object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * onMutation is called before the context is stored, so a change made after the model was
     * added is caught first.
     */
    @Override
    public EpoxyListFooter_ context(Context context) {
        onMutation();
        super.setContext(context);
        return this;
    }

    /**
     * Reads the stored context without calling onMutation.
     */
    public Context context() {
        return super.getContext();
    }

    @Override
    public EpoxyListFooter_ navigationHelper(
            INavigationHelper navigationHelper) {
        onMutation();
        super.setNavigationHelper(navigationHelper);
        return this;
    }

    public INavigationHelper navigationHelper() {
        return super.getNavigationHelper();
    }

    @Override
    public EpoxyListFooter_ analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback) {
        onMutation();
        super.setAnalyticsTrackCallback(analyticsTrackCallback);
        return this;
    }

    public AnalyticsTrackCallback analyticsTrackCallback() {
        return super.getAnalyticsTrackCallback();
    }

    @Override
    public EpoxyListFooter_ id(long id) {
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
    public EpoxyListFooter_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyListFooter_ layout(
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyListFooter_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Only this listener is kept; a null argument clears it, and equality then sees the model as
     * having no bound listener.
     */
    @Override
    public EpoxyListFooter_ onBind(
            OnModelBoundListener<EpoxyListFooter_, CardView> consumer) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = consumer;
        return this;
    }

    @Override
    public EpoxyListFooter_ onUnbind(
            OnModelUnboundListener<EpoxyListFooter_, CardView> consumer) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListFooter_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyListFooter_, CardView> consumer) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListFooter_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyListFooter_, CardView> consumer) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListFooter_ show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyListFooter_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyListFooter_ hide() {
        super.hide();
        return this;
    }

    /**
     * Uses the parent's setters directly, so clearing the listener and the three properties
     * triggers no onMutation call. super.reset then resets the base model's state.
     */
    @Override
    public EpoxyListFooter_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        super.setContext(null);
        super.setNavigationHelper(null);
        super.setAnalyticsTrackCallback(null);
        super.reset();
        return this;
    }

}
