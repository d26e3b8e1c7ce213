package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView;

import com.google.android.material.card.MaterialCardView;

/**
 * The root is the TrackItemRowView. Views of the detail part are reached through detailBinding,
 * which in turn nests the animated part.
 */
public final class TrackListItemBinding implements ViewBinding {
    public final TrackItemRowView rootView;
    public final TrackListItemDetailBinding detailBinding;
    public TrackListItemBinding(TrackItemRowView rootView, MaterialCardView detailCard, TrackListItemDetailBinding detailBinding) {
        this.rootView = rootView;
        this.detailBinding = detailBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
