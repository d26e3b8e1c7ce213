/*
 * Declares the chainable setters an Epoxy controller uses to configure a collection-point
 * education list item. Every method returns the builder, so calls can be strung together in one
 * expression while models are built. The id overloads fix the item's identity and layout picks its
 * view. The four listener setters attach bind, unbind and visibility callbacks typed to
 * CollectionPointEducationItemModel_ and its holder, and the last five set the item's content and
 * collaborators.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.education.EducationType;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link CollectionPointEducationItemModel}.
 */
public interface CollectionPointEducationItemModelBuilder {
    CollectionPointEducationItemModelBuilder id(long id);

    /**
     * Two long parts are combined into one model id, so the same pair given to two items yields
     * the same id.
     */
    CollectionPointEducationItemModelBuilder id(long id, long id1);

    CollectionPointEducationItemModelBuilder id(CharSequence id);

    CollectionPointEducationItemModelBuilder id(CharSequence id, long id1);

    /**
     * A first key plus any number of further keys all feed a single id, so an item can be keyed by
     * several strings at once.
     */
    CollectionPointEducationItemModelBuilder id(CharSequence id, CharSequence... registeredId);

    CollectionPointEducationItemModelBuilder id(Number... ids);

    CollectionPointEducationItemModelBuilder layout(int layoutRes);

    CollectionPointEducationItemModelBuilder onBind(OnModelBoundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

    CollectionPointEducationItemModelBuilder onUnbind(OnModelUnboundListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

    CollectionPointEducationItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

    CollectionPointEducationItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CollectionPointEducationItemModel_, CollectionPointEducationItemModel.CollectionPointEducationItemHolder> listener);

    CollectionPointEducationItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    CollectionPointEducationItemModelBuilder title(String title);

    CollectionPointEducationItemModelBuilder activity(Activity activity);

    CollectionPointEducationItemModelBuilder analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback);

    CollectionPointEducationItemModelBuilder context(Context context);

    /**
     * The education type is one of only two values the implementation compares by value when
     * deciding whether the item changed.
     */
    CollectionPointEducationItemModelBuilder eduType(EducationType eduType);
}
