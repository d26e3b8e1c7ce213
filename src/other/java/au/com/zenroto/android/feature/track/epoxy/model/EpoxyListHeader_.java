/*
 * Gives the list header a concrete Epoxy model with chainable setters for its outage message and
 * message listener, plus value equality and bind-time checks. The message and listener setters
 * call onMutation before writing through the base class's setters, so a change can be refused
 * while a controller holds the model. A controller adds the model through addTo, and handlePreBind
 * and handlePostBind then compare its hashCode-based state with what was recorded at add time.
 * reset clears the message, its listener and the bound listener before the base reset runs.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyListHeader_ extends EpoxyListHeader
        implements GeneratedModel<View>, EpoxyListHeaderBuilder {
    /**
     * Set by onBind and cleared by reset; only its presence counts in equals and hashCode.
     */
    private OnModelBoundListener<EpoxyListHeader_, View> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EpoxyListHeader_, View> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EpoxyListHeader_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EpoxyListHeader_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public EpoxyListHeader_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the debug checks that handlePreBind and handlePostBind later run
        // against the state recorded here.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EpoxyListHeader_)) return false;
        if (!super.equals(o)) return false;
        EpoxyListHeader_ that = (EpoxyListHeader_) o;
        // Only whether a bound listener is set is compared, not which one it is.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        // The message is compared by value; the listener counts only by whether it is set.
        if (getOutageMessage() != null ? !getOutageMessage().equals(that.getOutageMessage()) : that.getOutageMessage() != null)
            return false;
        if ((getListener() == null) != (that.getListener() == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The message counts here only by presence, while equals compares it by value, so two
        // headers with different non-null messages share a hash and are still not equal. Example:
        // with super.hashCode() = h and only a message set, this step gives 31^5·h + 1, and the
        // listener step then gives 31^6·h + 31.
        result = 31 * result + (getOutageMessage() != null ? 1 : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike the gap model, it prints both attributes, each through its own toString.
        return "EpoxyListHeader_{"
                + "outageMessage=" + getOutageMessage()
                + ", listener=" + getListener()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(View object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The check runs after the bound listener, so a listener that changes hashed state during
        // bind is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
        // Runs before any view binding, catching changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Overrides like this one only forward to the base model and narrow the return type to
     * EpoxyListHeader_, keeping chains on this class's own setters.
     */
    @Override
    public EpoxyListHeader_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyListHeader_ onBind(OnModelBoundListener<EpoxyListHeader_, View> listener) {
        // Checked before the field is written, so a refused change leaves the stored listener as
        // it was.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyListHeader_ onUnbind(OnModelUnboundListener<EpoxyListHeader_, View> listener) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListHeader_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        // These writes go straight to the base setters, so reset makes no onMutation call for
        // these two fields, unlike the builder setters.
        super.setOutageMessage(null);
        super.setListener(null);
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
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyListHeader_ show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyListHeader_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyListHeader_ onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyListHeader_, View> listener) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyListHeader_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyListHeader_, View> listener) {
        onMutation();
        return this;

    }

    @Override
    public EpoxyListHeader_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The id overloads forward to Epoxy's id handling, which reduces the given numbers or keys to
     * one long id, and then return this.
     */
    @Override
    public EpoxyListHeader_ id(long id) {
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
    public EpoxyListHeader_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public EpoxyListHeader_ id(CharSequence key, long secondaryId) {
        super.id(key, secondaryId);
        return this;
    }

    @Override
    public EpoxyListHeader_ listener(OutageMessageListener listener) {
        // onMutation runs before the write, so a refused change leaves the stored listener
        // untouched.
        onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * A plain read of the stored listener; reading needs no onMutation call, so it can run at any
     * time, including during bind.
     */
    public OutageMessageListener listener() {
        return super.getListener();
    }

    @Override
    public EpoxyListHeader_ outageMessage(OutageMessage outageMessage) {
        // Same order as listener(...): check first, then store the message that equals later
        // compares by value.
        onMutation();
        super.setOutageMessage(outageMessage);
        return this;
    }

    /**
     * outageMessage is overloaded by arity: with no argument it reads, and with one it sets the
     * message and returns the model.
     */
    public OutageMessage outageMessage() {
        return super.getOutageMessage();
    }
}
