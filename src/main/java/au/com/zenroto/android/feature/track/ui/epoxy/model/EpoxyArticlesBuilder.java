/*
 * Declares the chainable setters used to configure an EpoxyArticles_ model, a list row shown in a
 * TrackItemRowView; each method returns the builder so calls can be strung together, and
 * EpoxyArticles_ implements each one by returning itself.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.ui.view.list.ActionableTrackItemListener;
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EpoxyArticlesBuilder {

    /**
     * The id overloads mirror EpoxyModel's id methods, giving the row a stable identity built from
     * numbers, strings or a mix of both.
     */
    EpoxyArticlesBuilder id(long id);

    EpoxyArticlesBuilder id(long id1, long id2);

    EpoxyArticlesBuilder id(CharSequence id);

    EpoxyArticlesBuilder id(CharSequence id1, long id2);

    EpoxyArticlesBuilder id(CharSequence id1, CharSequence... ids);

    EpoxyArticlesBuilder id(Number... ids);

    EpoxyArticlesBuilder layout(int layout);

    /**
     * Sets the consignment the row displays; EpoxyArticles_ compares it with equals when deciding
     * whether two models match.
     */
    EpoxyArticlesBuilder consignmentWrapper(Consignment consignmentWrapper);

    EpoxyArticlesBuilder itemViewListener(ActionableTrackItemListener itemViewListener);

    EpoxyArticlesBuilder onBind(OnModelBoundListener<EpoxyArticles_, TrackItemRowView> listener);

    EpoxyArticlesBuilder onUnbind(OnModelUnboundListener<EpoxyArticles_, TrackItemRowView> listener);

    EpoxyArticlesBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyArticles_, TrackItemRowView> listener);

    EpoxyArticlesBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyArticles_, TrackItemRowView> listener);

    EpoxyArticlesBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
