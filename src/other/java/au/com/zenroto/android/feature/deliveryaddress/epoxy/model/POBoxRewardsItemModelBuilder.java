/*
 * Declares the chainable setters a controller uses to configure a POBoxRewardsItemModel_; each
 * returns the builder so calls can be strung together before the model is added.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface POBoxRewardsItemModelBuilder {

    /**
     * The id overloads accept a long, two longs, a text key, several text keys, text plus a long,
     * or several numbers. POBoxRewardsItemModel_ forwards each one to EpoxyModel and returns
     * itself.
     */
    POBoxRewardsItemModelBuilder id(long id);

    POBoxRewardsItemModelBuilder id(long id1, long id2);

    POBoxRewardsItemModelBuilder id(CharSequence key);

    POBoxRewardsItemModelBuilder id(CharSequence key1, CharSequence... key2);

    POBoxRewardsItemModelBuilder id(CharSequence key,
                                    long id);

    POBoxRewardsItemModelBuilder id(Number... ids);

    POBoxRewardsItemModelBuilder layout(int layoutRes);

    /**
     * These listener hooks are typed to POBoxRewardsItemModel_ and its holder, and the
     * implementing class stores only the one passed to onBind.
     */
    POBoxRewardsItemModelBuilder onBind(
            OnModelBoundListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelBoundListener);

    POBoxRewardsItemModelBuilder onUnbind(
            OnModelUnboundListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelUnboundListener);

    POBoxRewardsItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelVisibilityStateChangedListener);

    POBoxRewardsItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<POBoxRewardsItemModel_, POBoxRewardsItemModel.POBoxRewardsItemModelHolder> onModelVisibilityChangedListener);

    POBoxRewardsItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The two callbacks are the only item-specific properties, and the model counts each only by
     * whether it is set.
     */
    POBoxRewardsItemModelBuilder addressBookCallback(AddressBookCallback addressBookCallback);

    POBoxRewardsItemModelBuilder analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback);
}
