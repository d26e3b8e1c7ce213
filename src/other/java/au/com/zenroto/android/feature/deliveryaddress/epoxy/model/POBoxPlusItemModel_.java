/*
 * Wraps POBoxPlusItemModel as an Epoxy model with chainable setters, so a controller can build a
 * PO box list item from a name, address, suite address, divider flag, margins, item callback and
 * collection point wrapper. Each setter calls onMutation before it writes. addTo registers the
 * model with debug validation, which lets handlePreBind and handlePostBind check that nothing
 * changed after the model was added. equals and hashCode drive Epoxy's diffing and that
 * validation. The text, flag, margin and wrapper fields count by value, while callbacks and
 * listeners count only by whether they are set. reset returns every field to its default before
 * the base reset runs.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import android.view.ViewParent;

import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class POBoxPlusItemModel_ extends POBoxPlusItemModel
        implements GeneratedModel<POBoxPlusItemModel.POBoxPlusItemHolder>,
                   POBoxPlusItemModelBuilder {

    /**
     * Set by onBind, run after binding in handlePostBind and cleared by reset; equals and hashCode
     * look only at whether it is null.
     */
    private OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemHolder> onModelBoundListener_epoxyGeneratedModel;
    // Never assigned: the listener setters below only mark the model as mutated.
    private OnModelUnboundListener<POBoxPlusItemModel_, POBoxPlusItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<POBoxPlusItemModel_, POBoxPlusItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<POBoxPlusItemModel_, POBoxPlusItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base call adds the model to the controller first, and addWithDebugValidation then
        // records its state so the later validate calls have something to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The parent is ignored, and every call returns a new, empty holder.
     */
    @Override
    public POBoxPlusItemHolder createNewHolder(ViewParent parent) {
        return new POBoxPlusItemHolder();
    }

    /**
     * This id overload and the other id, layout, show, hide and span-size methods below only
     * forward to EpoxyModel. Each returns this typed as POBoxPlusItemModel_, so a chain of calls
     * keeps access to this model's own setters.
     */
    @Override
    public POBoxPlusItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public POBoxPlusItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public POBoxPlusItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public POBoxPlusItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }


    /**
     * Each property setter calls onMutation before writing, so Epoxy can reject a change made
     * after the model was handed to a controller instead of silently altering a model that is
     * already bound.
     */
    @Override
    public POBoxPlusItemModel_ address(String address) {
        onMutation();
        super.setAddress(address);
        return this;
    }

    /**
     * Each no-argument form reads the same property back through the base getter.
     */
    public String address() {
        return super.getAddress();
    }

    @Override
    public POBoxPlusItemModel_ bottomMargin(int bottomMargin) {
        onMutation();
        super.setBottomMargin(bottomMargin);
        return this;
    }

    public int bottomMargin() {
        return super.getBottomMargin();
    }

    @Override
    public POBoxPlusItemModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    public String name() {
        return super.getName();
    }

    @Override
    public POBoxPlusItemModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    public boolean showDivider() {
        return super.getShowDivider();
    }

    @Override
    public POBoxPlusItemModel_ suiteAddress(String suiteAddress) {
        onMutation();
        super.setSuiteAddress(suiteAddress);
        return this;
    }

    public String suiteAddress() {
        return super.getSuiteAddress();
    }

    @Override
    public POBoxPlusItemModel_ topMargin(int topMargin) {
        onMutation();
        super.setTopMargin(topMargin);
        return this;
    }

    public int topMargin() {
        return super.getTopMargin();
    }

    /**
     * Unlike the text and margin properties, the wrapper and the callback are written straight to
     * base-class fields. equals compares the wrapper with its own equals, so a new but equal
     * wrapper does not count as a change.
     */
    @Override
    public POBoxPlusItemModel_ collectionPointWrapper(
            CollectionPointEpoxyWrapper collectionPointWrapper) {
        onMutation();
        this.collectionPointWrapper = collectionPointWrapper;
        return this;
    }

    public CollectionPointEpoxyWrapper collectionPointWrapper() {
        return collectionPointWrapper;
    }

    /**
     * Any non-null callback counts the same in equals and hashCode, so swapping one callback for
     * another does not make Epoxy see a changed model.
     */
    @Override
    public POBoxPlusItemModel_ itemCallback(AddressBookCallback itemCallback) {
        onMutation();
        this.itemCallback = itemCallback;
        return this;
    }

    public AddressBookCallback itemCallback() {
        return itemCallback;
    }

    @Override
    public POBoxPlusItemModel_ onBind(OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public POBoxPlusItemModel_ onUnbind(OnModelUnboundListener<POBoxPlusItemModel_, POBoxPlusItemHolder> listener) {
        onMutation();
        return this;
    }

    @Override
    public POBoxPlusItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<POBoxPlusItemModel_, POBoxPlusItemHolder> listener) {
        onMutation();
        return this;
    }

    @Override
    public POBoxPlusItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<POBoxPlusItemModel_, POBoxPlusItemHolder> listener) {
        onMutation();
        return this;
    }

    /**
     * Runs after the base bind. The bound listener receives the model, the holder and the adapter
     * position, and the check that follows fails if the listener or the bind itself altered the
     * model's state.
     */
    @Override
    public void handlePostBind(final POBoxPlusItemHolder object, int position) {
        OnModelBoundListener<POBoxPlusItemModel_, POBoxPlusItemHolder> onModelBoundListener_epoxyGeneratedModel = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and fails if the model's state differs from what addTo recorded, for
     * example when a setter is called on a model already given to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final POBoxPlusItemHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The unbind and visibility overrides only forward to the base class; no stored listener is
     * called from them.
     */
    @Override
    public void unbind(final POBoxPlusItemHolder object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    POBoxPlusItemHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, POBoxPlusItemHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears this model's own fields to their defaults and drops the bound listener before
     * EpoxyModel resets its part. The defaults are null text, no divider, zero margins and no
     * callback or wrapper, so a reused model starts from scratch.
     */
    @Override
    public POBoxPlusItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        super.setName(null);

        super.setAddress(null);
        super.setSuiteAddress(null);
        super.setShowDivider(false);
        super.setTopMargin(0);
        super.setBottomMargin(0);
        this.itemCallback = null;
        this.collectionPointWrapper = null;
        super.reset();
        return this;
    }

    /**
     * Lists this model's properties first, then appends the base EpoxyModel description.
     */
    @Override
    public String toString() {
        return "POBoxPlusItemModel_{" +
                "name=" + getName() +
                ", address=" + getAddress() +
                ", suiteAddress=" + getSuiteAddress() +
                ", showDivider=" + getShowDivider() +
                ", topMargin=" + getTopMargin() +
                ", bottomMargin=" + getBottomMargin() +
                ", itemCallback=" + itemCallback +
                ", collectionPointWrapper=" + collectionPointWrapper +
                "}" + super.toString();
    }

    /**
     * Starts with the identity shortcut, then the type check and super.equals for the base model
     * state, and only then compares the properties.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof POBoxPlusItemModel_)) return false;
        if (!super.equals(o)) return false;

        POBoxPlusItemModel_ that = (POBoxPlusItemModel_) o;

        // Listeners and the item callback are compared only by presence, so two models holding
        // different non-null listeners are still equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;

        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;

        if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null)
            return false;

        if (getSuiteAddress() != null ? !getSuiteAddress().equals(that.getSuiteAddress()) : that.getSuiteAddress() != null)
            return false;

        if (getShowDivider() != that.getShowDivider()) return false;

        if (getTopMargin() != that.getTopMargin()) return false;

        if (getBottomMargin() != that.getBottomMargin()) return false;

        if ((itemCallback == null) != (that.itemCallback == null)) return false;

        if (collectionPointWrapper != null ?
                !collectionPointWrapper.equals(that.collectionPointWrapper) : that.collectionPointWrapper != null)
            return false;

        return true;
    }

    /**
     * Uses the same fields in the same way as equals, so equal models always hash alike. Each step
     * multiplies the running value by 31 and adds the next field. For example, showDivider true
     * followed by a topMargin of 8 turns a running value r into 31*(31*r+1)+8.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);

        result = 31 * result // name;
                + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result // address;
                + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result // suiteAddress;
                + (getSuiteAddress() != null ? getSuiteAddress().hashCode() : 0);
        result = 31 * result // showDivider;
                + (getShowDivider() ? 1 : 0);
        // Margins are added as raw ints, and any int overflow simply wraps, which a hash code
        // tolerates.
        result = 31 * result // topMargin;
                + (getTopMargin());
        result = 31 * result // bottomMargin;
                + (getBottomMargin());
        result = 31 * result + (itemCallback == null ? 0 : 1);
        result = 31 * result + (collectionPointWrapper != null ? collectionPointWrapper.hashCode() : 0);
        return result;
    }
}
