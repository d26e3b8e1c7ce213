package au.com.zenroto.android.feature.track.epoxy.model;

import au.com.zenroto.android.feature.track.model.domain.Consignment;
import au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener;
import au.com.zenroto.android.feature.track.view.list.TrackItemRowView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyArticles_} objects.
 */
public interface EpoxyArticlesBuilder {

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyArticlesBuilder id(long id);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyArticlesBuilder id(long id1, long id2);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyArticlesBuilder id(CharSequence key);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyArticlesBuilder id(CharSequence key, long id);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyArticlesBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyArticlesBuilder id(Number... ids);

    /**
     * Sets the layout resource the model inflates for its TrackItemRowView.
     */
    EpoxyArticlesBuilder layout(
            int layoutRes);

    /**
     * The listener is called after the row view is bound, before the post-bind check that the
     * model was not changed.
     */
    EpoxyArticlesBuilder onBind(
            OnModelBoundListener<EpoxyArticles_, TrackItemRowView> consumer);

    EpoxyArticlesBuilder onUnbind(
            OnModelUnboundListener<EpoxyArticles_, TrackItemRowView> consumer);

    EpoxyArticlesBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyArticles_, TrackItemRowView> consumer);

    EpoxyArticlesBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyArticles_, TrackItemRowView> consumer);

    /**
     * Callback that decides how many grid spans this row takes.
     */
    EpoxyArticlesBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Sets {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyArticles#getConsignmentWrapper()}
     */
    EpoxyArticlesBuilder consignmentWrapper(Consignment consignmentWrapper);

    /**
     * Sets {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyArticles#getItemViewListener()}
     */
    EpoxyArticlesBuilder itemViewListener(ActionableTrackItemListener
            itemViewListener);
}
