/*
 * Declares a chainable setter API for a header row in an Epoxy-driven location list. Each method
 * sets one property or listener and returns the same builder type, so calls can be chained into
 * one expression. The listener types are bound to LocationListHeaderModel_ and its
 * LocationListHeaderHolder, so callbacks receive the concrete model and its view holder.
 */
package au.com.zenroto.android.feature.locations.epoxy.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LocationListHeaderModelBuilder {
    LocationListHeaderModelBuilder header(String header);

    /**
     * The id overloads all set the model's Epoxy identity. Epoxy diffs successive model lists by
     * id, so each header built in one pass needs a distinct id.
     */
    LocationListHeaderModelBuilder id(long id);

    LocationListHeaderModelBuilder id(long id1, long id2);

    LocationListHeaderModelBuilder id(CharSequence key);

    LocationListHeaderModelBuilder id(CharSequence key, long id);

    LocationListHeaderModelBuilder id(CharSequence key1, CharSequence... keys);

    LocationListHeaderModelBuilder id(Number... ids);

    LocationListHeaderModelBuilder layout(int layoutRes);

    LocationListHeaderModelBuilder onBind(OnModelBoundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener);

    LocationListHeaderModelBuilder onUnbind(OnModelUnboundListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener);

    LocationListHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener);

    LocationListHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocationListHeaderModel_, LocationListHeaderModel.LocationListHeaderHolder> listener);

    LocationListHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
