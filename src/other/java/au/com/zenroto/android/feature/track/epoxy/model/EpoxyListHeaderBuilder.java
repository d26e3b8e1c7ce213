/*
 * Declares the chainable setup calls for a list header model: the shared Epoxy options (ids,
 * layout, lifecycle listeners, span size) plus an outage message and a listener for it. Each call
 * returns the builder, and EpoxyListHeader_ implements it with its own type as the return type, so
 * calls chain in one expression.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A template to build {@link EpoxyListHeader}.
 */
public interface EpoxyListHeaderBuilder
{
    EpoxyListHeaderBuilder id(long id);

    EpoxyListHeaderBuilder id(
            long id,
            long id2);

    EpoxyListHeaderBuilder id(CharSequence id);

    EpoxyListHeaderBuilder id(
            CharSequence id,
            long id2);

    EpoxyListHeaderBuilder id(
            CharSequence id,
            CharSequence... otherIds);

    EpoxyListHeaderBuilder id(
            Number... ids);

    EpoxyListHeaderBuilder layout(
            int layoutRes);

    /**
     * The listener types use a plain View, so callbacks get the header model together with an
     * untyped view.
     */
    EpoxyListHeaderBuilder onBind(
            OnModelBoundListener<EpoxyListHeader_, View> listener);

    EpoxyListHeaderBuilder onUnbind(
            OnModelUnboundListener<EpoxyListHeader_, View> listener);

    EpoxyListHeaderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyListHeader_, View> listener);

    EpoxyListHeaderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyListHeader_, View> listener);

    EpoxyListHeaderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    EpoxyListHeaderBuilder listener(
            EpoxyListHeader.OutageMessageListener listener);

    /**
     * In EpoxyListHeader_ this value takes part in equals by value, not only by presence.
     */
    EpoxyListHeaderBuilder outageMessage(
            OutageMessage outageMessage);
}
