/*
 * Declares the chained setters for one offline-consignment row in an Epoxy list. Every method
 * returns the builder, so a controller can set the id, layout, consignment, track listener and
 * lifecycle callbacks in a single expression. The bind, unbind and visibility listener types take
 * EpoxyOfflineArticles_ and OfflineTrackItemRowView as parameters, so each callback receives the
 * concrete model and row view rather than base types.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import au.com.zenroto.android.feature.track.model.OfflineConsignment;
import au.com.zenroto.android.feature.track.ui.view.list.OfflineTrackItemRowView;
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemListener;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EpoxyOfflineArticlesBuilder {

    /**
     * Six id overloads give the row its identity. Epoxy matches rows across rebuilds by id, so
     * rows added to one controller should not share an id.
     */
    EpoxyOfflineArticlesBuilder id(long id);

    EpoxyOfflineArticlesBuilder id(Number... ids);

    EpoxyOfflineArticlesBuilder id(long id1, long id2);

    EpoxyOfflineArticlesBuilder id(CharSequence key);

    EpoxyOfflineArticlesBuilder id(CharSequence key, CharSequence... otherKeys);

    EpoxyOfflineArticlesBuilder id(CharSequence key, long id);

    EpoxyOfflineArticlesBuilder layout(int layoutRes);

    /**
     * The consignment takes part in equality through its own equals, so this value decides whether
     * a rebuilt row counts as changed.
     */
    EpoxyOfflineArticlesBuilder offlineConsignmentWrapper(
        OfflineConsignment offlineConsignmentWrapper);

    EpoxyOfflineArticlesBuilder onBind(
        OnModelBoundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder onUnbind(
        OnModelUnboundListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<EpoxyOfflineArticles_, OfflineTrackItemRowView> listener);

    EpoxyOfflineArticlesBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Only whether this listener is set affects equality, not which instance it is.
     */
    EpoxyOfflineArticlesBuilder trackItemListener(TrackItemListener trackItemListener);
}
