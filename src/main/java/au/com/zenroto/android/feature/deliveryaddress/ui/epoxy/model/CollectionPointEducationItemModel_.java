/*
 * Concrete Epoxy model for the collection-point education item. It adds chainable setters for
 * title, education type, context, activity and analytics callback, and each of these setters calls
 * onMutation before it writes. Equality and hashing compare title and education type by value, but
 * context, activity, callback and the bound listener only by null or non-null. Adding the model to
 * a controller records its state, and binding checks that state before and after bind. Getters
 * mirror the setters, and reset clears every property back to null so the instance can be filled
 * again.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;


import android.app.Activity;
import android.content.Context;
import android.view.ViewParent;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.education.model.EducationType;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Subclass of CollectionPointEducationItemModel
 */
public class CollectionPointEducationItemModel_ extends CollectionPointEducationItemModel
		implements GeneratedModel<CollectionPointEducationItemModel.CollectionPointEducationItemHolder>,
		CollectionPointEducationItemModelBuilder {
	/**
	 * Set only through onBind; it runs after each bind and counts by nullness in equals and
	 * hashCode.
	 */
	private OnModelBoundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Registers with the controller first, then lets Epoxy record the model's state as the
	 * baseline for the later validateStateHasNotChangedSinceAdded checks.
	 */
	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		// Identity, then exact type, then the superclass's own comparison; any mismatch ends the
		// check early.
		if (this == o) return true;
		if (!(o instanceof CollectionPointEducationItemModel_)) return false;
		if (!super.equals(o)) return false;
		CollectionPointEducationItemModel_ that = (CollectionPointEducationItemModel_) o;
		// Reference-type properties are compared only by whether they are null, so swapping one
		// non-null context, activity or callback for another leaves the models equal.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		// Title and education type are the value-compared properties; both are null-safe, and two
		// nulls count as equal.
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
			return false;
		}
		if (eduType != null ? !eduType.equals(that.eduType) : that.eduType != null) {
			return false;
		}
		if ((context == null) != (that.context == null)) {
			return false;
		}
		if ((activity == null) != (that.activity == null)) {
			return false;
		}
		return !((analyticsTrackCallback == null) != (that.analyticsTrackCallback == null));
	}

	@Override
	public int hashCode() {
		// Mirrors equals so that equal models hash alike: nullness bits for references, value
		// hashes for title and eduType.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		// three empty slots for the listeners that are never stored
		result = 31 * 31 * 31 * result;
		// Example: with super.hashCode() 0 and a bound listener set, result is 1, then 29791 after
		// the multiply, and 923521 after this step when title is null; larger values wrap around
		// in int arithmetic.
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + (eduType != null ? eduType.hashCode() : 0);
		result = 31 * result + (context != null ? 1 : 0);
		result = 31 * result + (activity != null ? 1 : 0);
		result = 31 * result + (analyticsTrackCallback != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// The superclass's string is appended after the closing brace.
		return "CollectionPointEducationItemModel_{" +
				"title=" + getTitle() +
				", eduType=" + eduType +
				", context=" + context +
				", activity=" + activity +
				", analyticsTrackCallback=" + analyticsTrackCallback +
				"}" + super.toString();
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder epoxyHolder, final CollectionPointEducationItemModel.CollectionPointEducationItemHolder object, final int position) {
		// Fails with this message if the model's state differs from what addTo recorded, so an
		// edit made after adding is caught before the views are bound.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(final CollectionPointEducationItemModel.CollectionPointEducationItemHolder object,
							   int position) {
		// The listener runs before the check, so a change made by the listener or during bind is
		// reported with the second message.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public CollectionPointEducationItemModel_ onBind(
			OnModelBoundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
		// onMutation comes before the write so Epoxy can reject edits to a model that is already
		// added, leaving the field unchanged.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ onUnbind(
			OnModelUnboundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
		onMutation();
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, final CollectionPointEducationItemModel.CollectionPointEducationItemHolder object) {
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public CollectionPointEducationItemModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
		onMutation();
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final CollectionPointEducationItemModel.CollectionPointEducationItemHolder object) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public CollectionPointEducationItemModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener) {
		onMutation();
		return this;
	}

	@Override
	public void unbind(CollectionPointEducationItemModel.CollectionPointEducationItemHolder object) {
		super.unbind(object);
	}

	@Override
	public CollectionPointEducationItemModel_ title(String title) {
		// Title is stored through the superclass setter rather than a field, unlike the other
		// properties; reset also clears it this way.
		onMutation();
		setTitle(title);
		return this;
	}

	/**
	 * Getters return the stored reference as is, with no copy.
	 */
	public String title() {
		return getTitle();
	}

	@Override
	public CollectionPointEducationItemModel_ eduType(EducationType eduType) {
		onMutation();
		// A new education type changes equals and hashCode by value, so Epoxy sees the model as
		// changed.
		this.eduType = eduType;
		return this;
	}

	public EducationType eduType() {
		return eduType;
	}

	@Override
	public CollectionPointEducationItemModel_ context(Context context) {
		onMutation();
		// Only a switch between null and non-null affects equality for this property and the next
		// two.
		this.context = context;
		return this;
	}

	public Context context() {
		return context;
	}

	@Override
	public CollectionPointEducationItemModel_ activity(Activity activity) {
		onMutation();
		this.activity = activity;
		return this;
	}

	public Activity activity() {
		return activity;
	}

	@Override
	public CollectionPointEducationItemModel_ analyticsTrackCallback(
			AnalyticsTrackCallback analyticsTrackCallback) {
		onMutation();
		this.analyticsTrackCallback = analyticsTrackCallback;
		return this;
	}

	public AnalyticsTrackCallback analyticsTrackCallback() {
		return analyticsTrackCallback;
	}

	@Override
	public CollectionPointEducationItemModel.CollectionPointEducationItemHolder createNewHolder(
			ViewParent parent) {
		// Each call makes a fresh, empty holder; the parent view is not used here.
		return new CollectionPointEducationItemModel.CollectionPointEducationItemHolder();
	}

	@Override
	public CollectionPointEducationItemModel_ layout(int layoutRes) {
		// Layout, show, hide, span size and id setters forward to the superclass and return this
		// typed as the subclass, so a chain keeps the subclass type.
		super.layout(layoutRes);
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ show() {
		super.show();
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ reset() {
		// Clears the subclass properties first, then the superclass state, so after reset the
		// model compares as all-null.
		onModelBoundListener_epoxyGeneratedModel = null;
		setTitle(null);
		this.eduType = null;
		this.context = null;
		this.activity = null;
		this.analyticsTrackCallback = null;
		super.reset();
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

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
	public CollectionPointEducationItemModel_ id(CharSequence id) {
		super.id(id);
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ id(CharSequence id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public CollectionPointEducationItemModel_ id(CharSequence id1, CharSequence... idN) {
		super.id(id1, idN);
		return this;
	}
}
