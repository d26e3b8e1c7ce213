/*
 * Gives the gap row model a concrete Epoxy model class with chainable setters, value equality and
 * bind-time checks. A controller adds it through addTo, which registers it for Epoxy's debug
 * validation. Before and after each bind, validateStateHasNotChangedSinceAdded compares the
 * model's current state with the state recorded when it was added. That check rests on hashCode,
 * which folds in which listeners are present, and each listener setter calls onMutation before
 * acting. The bound listener is the only callback this class itself invokes, from handlePostBind.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyListGap_ extends EpoxyListGap
        implements GeneratedModel<LinearLayout>, EpoxyListGapBuilder {
    /**
     * Set by onBind and cleared by reset; equals and hashCode use only whether it is set, not
     * which listener it is.
     */
    private OnModelBoundListener<EpoxyListGap_, LinearLayout> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EpoxyListGap_, LinearLayout> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EpoxyListGap_, LinearLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EpoxyListGap_, LinearLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public EpoxyListGap_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation is the Epoxy hook that records this model's state at add time;
        // the two validateStateHasNotChangedSinceAdded calls below compare against that record.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EpoxyListGap_)) return false;
        if (!super.equals(o)) return false;
        EpoxyListGap_ that = (EpoxyListGap_) o;
        // Two gap models with different non-null bound listeners still compare equal here; only
        // whether one is set decides.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when not, folded in with the usual 31 multiplier.
        // Example: with super.hashCode() = h and only the bound listener set, the steps give 31h +
        // 1, then 961h + 31, 29791h + 961 and finally 923521h + 29791.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The model has no attributes of its own, so the braces stay empty and the base model's
        // text follows them.
        return "EpoxyListGap_{"
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(LinearLayout object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The check runs after the listener, so a listener that changes hashed state during bind
        // is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LinearLayout object, int position) {
        // Runs before any view binding, catching changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * This override and the others like it only forward to the base model and narrow the return
     * type to EpoxyListGap_, so a chain started on this class keeps access to its own setters.
     */
    @Override
    public EpoxyListGap_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyListGap_ onBind(OnModelBoundListener<EpoxyListGap_, LinearLayout> listener) {
        // onMutation comes before the assignment, so Epoxy can refuse the change while a
        // controller holds the model, before any field is written.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyListGap_ onUnbind(OnModelUnboundListener<EpoxyListGap_, LinearLayout> listener) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListGap_ reset() {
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
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, LinearLayout view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LinearLayout view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyListGap_ show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyListGap_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyListGap_ onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyListGap_, LinearLayout> listener) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListGap_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyListGap_, LinearLayout> listener) {
        onMutation();
        return this;

    }

    @Override
    public EpoxyListGap_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The id overloads forward to Epoxy's id handling, which turns the given numbers or keys into
     * the model's single long id, and then return this for chaining.
     */
    @Override
    public EpoxyListGap_ id(long id) {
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
    public EpoxyListGap_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public EpoxyListGap_ id(CharSequence key, long secondaryId) {
        super.id(key, secondaryId);
        return this;
    }
}
