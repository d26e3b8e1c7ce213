package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.education.model.EducationType;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chained setters for CollectionPointEducationItemModel_. Each call returns the builder, so every
 * property and an id can be set in one expression before the model is added to a controller.
 */
public interface CollectionPointEducationItemModelBuilder
{
	/**
	 * The generated equals compares activity, context and analyticsTrackCallback only by whether
	 * they are null. Swapping one non-null instance for another leaves the model equal.
	 */
	CollectionPointEducationItemModelBuilder activity(Activity activity);

	CollectionPointEducationItemModelBuilder analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback);

	CollectionPointEducationItemModelBuilder context(Context context);

	/**
	 * Unlike the references above, eduType and title are compared by value, so changing either
	 * makes the model differ in Epoxy's diff.
	 */
	CollectionPointEducationItemModelBuilder eduType(EducationType eduType);

	/**
	 * @param id a model id
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder id(long id);

	/**
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder id(long id1, long id2);

	/**
	 * @param id a model id
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder id(CharSequence id);

	/**
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder id(CharSequence id1, long id2);

	/**
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder id(CharSequence id1, CharSequence... idN);

	/**
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder id(Number... ids);

	/**
	 * @param res layout resource for this model
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder layout(int res);

	/**
	 * The listener receives the model and its holder after each bind.
	 */
	CollectionPointEducationItemModelBuilder onBind(
			OnModelBoundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

	CollectionPointEducationItemModelBuilder onUnbind(
			OnModelUnboundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

	CollectionPointEducationItemModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

	CollectionPointEducationItemModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

	/**
	 * @param spanSizeCallback a span size override (for the number of spans from 1 to spanCount (inclusive)
	 * that this model should take up
	 * @return this for chaining
	 */
	CollectionPointEducationItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

	CollectionPointEducationItemModelBuilder title(String title);
}
