package au.com.zenroto.android.feature.track.epoxy.model;

import android.content.Context;

import androidx.cardview.widget.CardView;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyListFooter_} objects.
 */
public interface EpoxyListFooterBuilder {

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyListFooterBuilder id(long id);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyListFooterBuilder id(long id1, long id2);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyListFooterBuilder id(CharSequence key);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyListFooterBuilder id(CharSequence key, long id);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyListFooterBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets the mandatory {@link EpoxyModel#id()} for this model.
     */
    EpoxyListFooterBuilder id(Number... ids);

    /**
     * Sets the layout resource the footer inflates into its CardView.
     */
    EpoxyListFooterBuilder layout(
            int layoutRes);

    /**
     * The listener is called after the footer card is bound, before the post-bind check that the
     * model was not changed.
     */
    EpoxyListFooterBuilder onBind(
            OnModelBoundListener<EpoxyListFooter_, CardView> consumer);

    EpoxyListFooterBuilder onUnbind(
            OnModelUnboundListener<EpoxyListFooter_, CardView> consumer);

    EpoxyListFooterBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyListFooter_, CardView> consumer);

    EpoxyListFooterBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyListFooter_, CardView> consumer);

    /**
     * Callback that decides how many grid spans the footer takes, for example so it can span the
     * full row in a grid.
     */
    EpoxyListFooterBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Sets {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyListFooter#getContext()}
     */
    EpoxyListFooterBuilder context(Context context);

    /**
     * Sets {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyListFooter#getNavigationHelper()}
     */
    EpoxyListFooterBuilder navigationHelper(INavigationHelper navigationHelper);

    /**
     * Sets {@link au.com.zenroto.android.feature.track.epoxy.model.EpoxyListFooter#getAnalyticsTrackCallback()}
     */
    EpoxyListFooterBuilder analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback);
}
