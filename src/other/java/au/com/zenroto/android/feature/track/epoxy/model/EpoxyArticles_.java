/*
 * An Epoxy list model that wraps EpoxyArticles for a TrackItemRowView row and offers fluent
 * setters for its consignment and item listener. The setters call onMutation before changing
 * state, addTo registers the model with its controller, and the bind hooks then check that the
 * state has not shifted since it was added. Equality and hashing decide whether two models show
 * the same thing: the consignment is compared by value, while listeners count only as present or
 * absent. reset clears the stored state so the object can be reused.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import au.com.zenroto.android.feature.track.model.domain.Consignment;
import au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener;
import au.com.zenroto.android.feature.track.view.list.TrackItemRowView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EpoxyArticles_ extends EpoxyArticles
        implements GeneratedModel<TrackItemRowView>, EpoxyArticlesBuilder {
    /**
     * Stored only by onBind and invoked from handlePostBind after the row has been bound.
     */
    private OnModelBoundListener<EpoxyArticles_, TrackItemRowView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EpoxyArticles_, TrackItemRowView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EpoxyArticles_, TrackItemRowView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EpoxyArticles_, TrackItemRowView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public EpoxyArticles_() {
        super();
    }

    /**
     * Adds the model to the controller first, then lets the base model record its state with that
     * controller, so that handlePreBind and handlePostBind can tell later whether it changed.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners are compared only by whether they are null. Two models holding different non-null
     * item listeners but equal consignments are equal, so replacing a listener alone does not make
     * the row count as changed. The consignment uses its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof EpoxyArticles_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EpoxyArticles_ that = (EpoxyArticles_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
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

    /**
     * Mirrors equals with 31-based mixing: each listener adds 1 if set and 0 if not, and the
     * consignment adds its own hash. Example: super.hashCode() is 5, only the bound and item
     * listeners are set, and the consignment is null. The steps give 156, 4836, 149916, 4647396
     * and 144069276. The last step gives 4466147557, which wraps in int arithmetic to 171180261.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getConsignmentWrapper() != null ? getConsignmentWrapper().hashCode() : 0);
        result = 31 * result + (getItemViewListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EpoxyArticles_{" +
                "consignmentWrapper=" + getConsignmentWrapper() +
                ", itemViewListener=" + getItemViewListener() +
                "}" + super.toString();
    }

    /**
     * Runs before the row is bound and fails, naming the position, if the model was changed after
     * addTo.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final TrackItemRowView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    /**
     * The bound listener runs before the second check, so a listener that alters the model during
     * binding is caught here.
     */
    @Override
    public void handlePostBind(
            final TrackItemRowView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TrackItemRowView object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TrackItemRowView object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    final TrackItemRowView object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * onMutation runs before the value is stored, so a change to a model already added to a
     * controller is caught before its state moves.
     */
    @Override
    public EpoxyArticles_ consignmentWrapper(Consignment consignmentWrapper) {
        onMutation();
        super.setConsignmentWrapper(consignmentWrapper);
        return this;
    }

    /**
     * Plain read of the stored consignment; unlike the setter, it never calls onMutation.
     */
    public Consignment consignmentWrapper() {
        return super.getConsignmentWrapper();
    }

    @Override
    public EpoxyArticles_ itemViewListener(
            ActionableTrackItemListener itemViewListener) {
        onMutation();
        super.setItemViewListener(itemViewListener);
        return this;
    }

    public ActionableTrackItemListener itemViewListener() {
        return super.getItemViewListener();
    }

    @Override
    public EpoxyArticles_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyArticles_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyArticles_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyArticles_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyArticles_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyArticles_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyArticles_ layout(
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyArticles_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Passing null removes the listener, and equals and hashCode then treat the model as having
     * none.
     */
    @Override
    public EpoxyArticles_ onBind(
            OnModelBoundListener<EpoxyArticles_, TrackItemRowView> consumer) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = consumer;
        return this;
    }

    @Override
    public EpoxyArticles_ onUnbind(
            OnModelUnboundListener<EpoxyArticles_, TrackItemRowView> consumer) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyArticles_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyArticles_, TrackItemRowView> consumer) {
        onMutation();
        return this;
    }

    @Override
    public EpoxyArticles_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyArticles_, TrackItemRowView> consumer) {
        onMutation();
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

    @Override
    public EpoxyArticles_ hide() {
        super.hide();
        return this;
    }

    /**
     * Clears the bound listener, the consignment and the item listener through the parent's
     * setters directly, skipping the onMutation calls the fluent setters make. super.reset then
     * clears the base model's own state.
     */
    @Override
    public EpoxyArticles_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        super.setConsignmentWrapper(null);
        super.setItemViewListener(null);
        super.reset();
        return this;
    }

}
