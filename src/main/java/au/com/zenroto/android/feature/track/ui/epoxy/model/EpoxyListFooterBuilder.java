/*
 * Declares the chainable setters for configuring an EpoxyListFooter_ model, a list footer whose
 * view is a LinearLayout; each method returns the builder so calls can be chained.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.content.Context;
import android.widget.LinearLayout;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EpoxyListFooterBuilder {

    /**
     * The id overloads mirror EpoxyModel's id methods, letting the footer be identified by
     * numbers, strings or a mix of both.
     */
    EpoxyListFooterBuilder id(long id);

    EpoxyListFooterBuilder id(long id1, long id2);

    EpoxyListFooterBuilder id(CharSequence id);

    EpoxyListFooterBuilder id(CharSequence id1, long id2);

    EpoxyListFooterBuilder id(CharSequence id1, CharSequence... ids);

    EpoxyListFooterBuilder id(Number... ids);

    EpoxyListFooterBuilder layout(int layout);

    /**
     * The footer takes its analytics callback, Context and navigation helper as model values, the
     * same three types TrackListController receives by injection.
     */
    EpoxyListFooterBuilder analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback);

    EpoxyListFooterBuilder context(Context context);

    EpoxyListFooterBuilder navigationHelper(INavigationHelper navigationHelper);

    /**
     * The four listener setters take callbacks typed to EpoxyListFooter_ and LinearLayout,
     * matching the model this builder configures.
     */
    EpoxyListFooterBuilder onBind(OnModelBoundListener<EpoxyListFooter_, LinearLayout> listener);

    EpoxyListFooterBuilder onUnbind(OnModelUnboundListener<EpoxyListFooter_, LinearLayout> listener);

    EpoxyListFooterBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyListFooter_, LinearLayout> listener);

    EpoxyListFooterBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyListFooter_, LinearLayout> listener);

    EpoxyListFooterBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
