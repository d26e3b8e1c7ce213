/*
 * Concrete Epoxy model for the collection-point education item: the builder setters write fields
 * held by CollectionPointEducationItemModel, and equals and hashCode read them back so Epoxy's
 * diffing can tell when the item changed. Each content setter calls onMutation before writing.
 * addTo records the model's state so that handlePreBind and handlePostBind can check, through
 * hashCode, that nothing changed between adding and binding or during the bind itself. Setters
 * return this with the concrete type so calls chain, and reset sets the content fields to null
 * before the base model resets its own state.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import android.app.Activity;
import android.content.Context;
import android.view.ViewParent;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.education.EducationType;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CollectionPointEducationItemModel_ extends CollectionPointEducationItemModel
        implements GeneratedModel<CollectionPointEducationItemModel.CollectionPointEducationItemHolder>, CollectionPointEducationItemModelBuilder {
    /**
     * Listener called after each bind by handlePostBind; reset sets it to null.
     */
    private OnModelBoundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public Activity activity() {
        return activity;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base addTo registers the model with the controller first; addWithDebugValidation
        // then, when Epoxy's debug validation is on, remembers the current hashCode for the later
        // state checks.
        addWithDebugValidation(controller);
    }

    public AnalyticsTrackCallback analyticsTrackCallback() {
        return analyticsTrackCallback;
    }

    public Context context() {
        return context;
    }

    public EducationType eduType() {
        return eduType;
    }

    /**
     * Epoxy compares models with equals to decide whether to rebind, so only title and eduType
     * count by value; the bound listener, context, activity and analytics callback count only by
     * being null or not. Example: two models titled "Pickup" with the same eduType but different
     * non-null Activity instances are equal, so swapping the activity alone causes no rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof CollectionPointEducationItemModel_)) {
            return false;
        }

        // The base comparison covers state held by the base model, such as its id, before this
        // class's own fields are checked.
        if (!super.equals(o)) {
            return false;
        }

        CollectionPointEducationItemModel_ that = (CollectionPointEducationItemModel_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }

        if ((getTitle() != null) ? !getTitle().equals(that.getTitle()) : (that.getTitle() != null)) {
            return false;
        }

        if ((eduType != null) ? !eduType.equals(that.eduType) : that.eduType != null) {
            return false;
        }

        if ((context == null) != (that.context == null)) {
            return false;
        }

        if ((activity == null) != (that.activity == null)) {
            return false;
        }

        if ((analyticsTrackCallback == null) != (that.analyticsTrackCallback == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each value in with a multiply-by-31 step, so order matters; references judged by
        // null-ness add 1 when set and 0 when null. Example: from base hash h with only title and
        // eduType set, the result is 31^9·h + 31^4·titleHash + 31^3·eduTypeHash, wrapping on int
        // overflow; this value is what the debug state checks compare.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (eduType != null ? eduType.hashCode() : 0);
        result = 31 * result + (context != null ? 1 : 0);
        result = 31 * result + (activity != null ? 1 : 0);
        result = 31 * result + (analyticsTrackCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Context, activity and callback are printed through their own toString, and the base
        // model's description is appended after the closing brace.
        return "CollectionPointEducationItemModel_{" +
                "title=" + getTitle() +
                ", eduType=" + eduType +
                ", context=" + context +
                ", activity=" + activity +
                ", analyticsTrackCallback=" + analyticsTrackCallback +
                "}" + super.toString();
    }

    @Override
    public CollectionPointEducationItemModel.CollectionPointEducationItemHolder createNewHolder(ViewParent parent) {
        // The parent is not used, so every new holder starts out the same.
        return new CollectionPointEducationItemModel.CollectionPointEducationItemHolder();
    }

    @Override
    public void handlePostBind(final CollectionPointEducationItemModel.CollectionPointEducationItemHolder object, int position) {
        // The listener runs before the check below, so a listener that edits the model during bind
        // is caught by it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
            CollectionPointEducationItemModel.CollectionPointEducationItemHolder object, final int position) {
        // Runs before binding, so a setter called after addTo, which changes hashCode, is reported
        // together with the item's position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CollectionPointEducationItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ onBind(OnModelBoundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
        // onMutation comes before the write so that Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ onUnbind(OnModelUnboundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
        onMutation();
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ reset() {
        // Sets the content fields to null; super.reset then restores the base model's own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        setTitle(null);
        eduType = null;
        context = null;
        activity = null;
        analyticsTrackCallback = null;
        super.reset();
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ title(String title) {
        onMutation();
        // Unlike the other fields, title is kept on the parent class through setTitle, so it is
        // read back with getTitle.
        super.setTitle(title);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ activity(Activity activity) {
        onMutation();
        this.activity = activity;
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ analyticsTrackCallback(
            AnalyticsTrackCallback analyticsTrackCallback) {
        onMutation();
        this.analyticsTrackCallback = analyticsTrackCallback;
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ eduType(EducationType eduType) {
        onMutation();
        this.eduType = eduType;
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ layout(int layoutRes) {
        // These pass-throughs only narrow the return type to this class, so chained calls keep
        // access to the content setters.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(CollectionPointEducationItemModel.CollectionPointEducationItemHolder object) {
        super.unbind(object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleTop, int visibleBottom,
                                    CollectionPointEducationItemModel.CollectionPointEducationItemHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CollectionPointEducationItemModel.CollectionPointEducationItemHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CollectionPointEducationItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Reads the title stored by the parent class; the name pairs with the title(String) setter.
     */
    public String title() {
        return super.getTitle();
    }

    @Override
    public CollectionPointEducationItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
        onMutation();
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
        onMutation();
        return this;
    }

    /**
     * The id overloads defer to the base model, which turns the numbers or keys into its single
     * long id; equal inputs give equal ids, which Epoxy's diffing uses to match items across
     * rebuilds.
     */
    @Override
    public CollectionPointEducationItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public CollectionPointEducationItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
