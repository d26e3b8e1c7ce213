/*
 * Declares the chainable setup calls for a gap row model. Each call sets one option and returns
 * the builder, so a caller can write id(...).layout(...).onBind(...) in one expression.
 * EpoxyListGap_ implements it and narrows each return type to itself, and every listener type ties
 * its callback to that model and a LinearLayout view.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A template to build {@link EpoxyListGap}.
 */
public interface EpoxyListGapBuilder
{
    EpoxyListGapBuilder id(long id);

    EpoxyListGapBuilder id(
            long id,
            long id2);

    EpoxyListGapBuilder id(CharSequence id);

    EpoxyListGapBuilder id(
            CharSequence id,
            long id2);

    EpoxyListGapBuilder id(
            CharSequence id,
            CharSequence... otherIds);

    EpoxyListGapBuilder id(
            Number... ids);

    EpoxyListGapBuilder layout(
            int layoutRes);

    /**
     * The listener is later called with the model, its LinearLayout and the adapter position.
     */
    EpoxyListGapBuilder onBind(
            OnModelBoundListener<EpoxyListGap_, LinearLayout> listener);

    EpoxyListGapBuilder onUnbind(
            OnModelUnboundListener<EpoxyListGap_, LinearLayout> listener);

    EpoxyListGapBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EpoxyListGap_, LinearLayout> listener);

    EpoxyListGapBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpoxyListGap_, LinearLayout> listener);

    EpoxyListGapBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
