/*
 * Wraps POBoxRewardsItemModel as an Epoxy model whose own settings are an address book callback
 * and an analytics callback, alongside the usual id, layout and visibility options. Setters call
 * onMutation before writing. addTo records the model's state so handlePreBind and handlePostBind
 * can fail if that state changes after the model is added or during binding. equals and hashCode
 * look only at whether each callback and listener is set, so Epoxy's diffing treats two such
 * models as equal whenever their base state matches and the same callbacks are present.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import android.view.ViewParent;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class POBoxRewardsItemModel_ extends POBoxRewardsItemModel
        implements GeneratedModel<POBoxRewardsItemModel.POBoxRewardsItemModelHolder>,
        POBoxRewardsItemModelBuilder {

    /**
     * Set by onBind, run after binding in handlePostBind and cleared by reset.
     */
    private OnModelBoundListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelBoundListener_epoxyGeneratedModel;
    // Never assigned: the listener setters below only mark the model as mutated.
    private OnModelUnboundListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The base call adds the model to the controller first, and addWithDebugValidation then
     * records its state for the later validate calls.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The parent is ignored, and each call returns a fresh, empty holder.
     */
    @Override
    public POBoxRewardsItemModelHolder createNewHolder(ViewParent parent) {
        return new POBoxRewardsItemModelHolder();
    }

    /**
     * This id overload and the other id, layout, show, hide and span-size methods below only
     * forward to EpoxyModel and return this, so a chain keeps the rewards-specific setters.
     */
    @Override
    public POBoxRewardsItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ id(long id1, long id2) {
        super.id(id1,
                id2);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }


    /**
     * Written straight to the base-class field after onMutation. Replacing one non-null callback
     * with another leaves equals and hashCode unchanged, so Epoxy does not see it as a model
     * change.
     */
    @Override
    public POBoxRewardsItemModel_ addressBookCallback(AddressBookCallback addressBookCallback) {
        onMutation();
        this.addressBookCallback = addressBookCallback;
        return this;
    }

    public AddressBookCallback addressBookCallback() {
        return addressBookCallback;
    }

    /**
     * Follows the same rule as the address book callback: only its presence counts for diffing.
     */
    @Override
    public POBoxRewardsItemModel_ analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback) {
        onMutation();
        this.analyticsTrackCallback = analyticsTrackCallback;
        return this;
    }

    public AnalyticsTrackCallback analyticsTrackCallback() {
        return analyticsTrackCallback;
    }

    @Override
    public POBoxRewardsItemModel_ onBind(OnModelBoundListener<POBoxRewardsItemModel_, POBoxRewardsItemModelHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ onUnbind(OnModelUnboundListener<POBoxRewardsItemModel_, POBoxRewardsItemModelHolder> listener) {
        onMutation();
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<POBoxRewardsItemModel_, POBoxRewardsItemModelHolder> listener) {
        onMutation();
        return this;
    }

    @Override
    public POBoxRewardsItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<POBoxRewardsItemModel_, POBoxRewardsItemModelHolder> listener) {
        onMutation();
        return this;
    }

    /**
     * Calls the bound listener with the model, the holder and the position, then fails if the bind
     * or that listener changed the model's state.
     */
    @Override
    public void handlePostBind(final POBoxRewardsItemModelHolder object, int position) {
        OnModelBoundListener<POBoxRewardsItemModel_, POBoxRewardsItemModelHolder> onModelBoundListener_epoxyGeneratedModel = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and fails if the model changed after addTo recorded its state.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final POBoxRewardsItemModelHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The unbind and visibility overrides only forward to the base class.
     */
    @Override
    public void unbind(final POBoxRewardsItemModelHolder object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    POBoxRewardsItemModelHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, POBoxRewardsItemModelHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }


    /**
     * Drops the bound listener and both callbacks, then lets the base class reset its own state,
     * so a reused model carries over no callbacks.
     */
    @Override
    public POBoxRewardsItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        addressBookCallback = null;
        analyticsTrackCallback = null;
        super.reset();
        return this;
    }

    /**
     * Lists both callbacks and then appends the base model description.
     */
    @Override
    public String toString() {
        return "POBoxRewardsItemModel_{" +
                "addressBookCallback=" + addressBookCallback +
                ", analyticsTrackCallback=" + analyticsTrackCallback +
                "}" + super.toString();
    }

    /**
     * After the type check and the base comparison, the remaining checks look only at presence, so
     * a model with a callback never equals one without it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof POBoxRewardsItemModel_)) return false;
        if (!super.equals(o)) return false;

        POBoxRewardsItemModel_ that = (POBoxRewardsItemModel_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((addressBookCallback == null) != (that.addressBookCallback == null)) return false;
        if ((analyticsTrackCallback == null) != (that.analyticsTrackCallback == null))
            return false;

        return true;
    }

    /**
     * Mirrors equals by adding 0 or 1 per field and multiplying by 31 at each step. With both
     * callbacks set, the last two steps turn a running value r into 31*(31*r+1)+1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (addressBookCallback != null ? 1 : 0);
        result = 31 * result + (analyticsTrackCallback != null ? 1 : 0);
        return result;
    }
}
