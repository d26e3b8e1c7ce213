/*
 * Declares the chainable setup calls for an offline articles row model whose view is an
 * OfflineTrackItemRowView. Besides the shared Epoxy options, it takes an OfflineConsignment and a
 * TrackItemListener. Each call returns the builder, so a caller can set all of them in one chained
 * expression. The lifecycle listener callbacks are typed to EpoxyOfflineArticles_ and that row
 * view.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment;
import au.com.zenroto.android.feature.track.view.list.OfflineTrackItemRowView;
import au.com.zenroto.android.feature.track.view.list.TrackItemListener;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A template to build {@link EpoxyOfflineArticles}.
 */
public interface EpoxyOfflineArticlesBuilder
{
    EpoxyOfflineArticlesBuilder id(long id);

    EpoxyOfflineArticlesBuilder id(long id, long id2);

    EpoxyOfflineArticlesBuilder id(CharSequence id);

    EpoxyOfflineArticlesBuilder id(CharSequence id, long id2);

    EpoxyOfflineArticlesBuilder id(CharSequence id, CharSequence... otherIds);

    /**
     * Accepts any count of numbers, which Epoxy combines into the model's single long id.
     */
    EpoxyOfflineArticlesBuilder id(Number... ids);

    EpoxyOfflineArticlesBuilder layout(int layoutRes);

    /**
     * The listener receives the EpoxyOfflineArticles_ model together with its
     * OfflineTrackItemRowView.
     */
    EpoxyOfflineArticlesBuilder onBind(
            OnModelBoundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder onUnbind(
            OnModelUnboundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Both data setters return the builder, so the consignment and the listener can be given in
     * either order within one chain.
     */
    EpoxyOfflineArticlesBuilder offlineConsignmentWrapper(OfflineConsignment offlineConsignmentWrapper);

    EpoxyOfflineArticlesBuilder trackItemListener(TrackItemListener trackItemListener);
}
