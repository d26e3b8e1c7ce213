package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ConstraintLayout root and exposes the nested TrackItemAnimatedPartBinding as
 * animatedPart.
 */
public final class TrackListItemDetailBinding implements ViewBinding {
    public final TrackItemAnimatedPartBinding animatedPart;
    public final ConstraintLayout rootView;

    public TrackListItemDetailBinding(ConstraintLayout rootView, TrackItemAnimatedPartBinding animatedPart) {
        this.rootView = rootView;
        this.animatedPart = animatedPart;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
