/*
 * Binds a detail section whose root is a ConstraintLayout by finding its animatedPart child and
 * delegating to TrackItemAnimatedPartBinding.bind, keeping the nested binding for callers.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.track.ui.R;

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

    public static TrackListItemDetailBinding bind(View rootView) {
        int id = R.id.animatedPart;
        View animatedPart = ViewBindings.findChildViewById(rootView, id);
        if (animatedPart != null) {
            // Exceptions from the nested bind propagate unchanged, so when the child exists but is
            // incomplete the message names an animated-part id, not animatedPart itself.
            TrackItemAnimatedPartBinding binding_animatedPart = TrackItemAnimatedPartBinding.bind(animatedPart);
            return new TrackListItemDetailBinding((ConstraintLayout) rootView, binding_animatedPart);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
