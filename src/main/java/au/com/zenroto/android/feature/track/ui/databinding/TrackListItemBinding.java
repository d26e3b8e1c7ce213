/*
 * Binds a track list row whose layout is merged into a TrackItemRowView: inflate attaches the
 * views to that row and bind collects the card and the nested detail binding. bind hands the
 * detail view to TrackListItemDetailBinding.bind, which in turn binds the animated part, so a
 * missing view at any depth throws a NullPointerException from the level that looked for it.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.track.ui.R;

import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView;

import com.google.android.material.card.MaterialCardView;

public final class TrackListItemBinding implements ViewBinding {
    public final TrackItemRowView rootView;
    public final MaterialCardView view;
    public final TrackListItemDetailBinding detailBinding;
    public TrackListItemBinding(TrackItemRowView rootView, MaterialCardView view, TrackListItemDetailBinding detailBinding) {
        this.rootView = rootView;
        this.view = view;
        this.detailBinding = detailBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is a merge, so its views are added straight to parent, the row view itself.
     */
    public static TrackListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before inflating, since the merged views need a parent to land
        // in and bind then searches that parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.track_list_item, parent);
        // bind casts parent to TrackItemRowView, so a ViewGroup of any other type passes the null
        // check but fails there with a ClassCastException.
        return bind(parent);
    }

    public static TrackListItemBinding bind(View rootView) {
        int id = R.id.view;
        MaterialCardView view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            id = R.id.detailBinding;
            View detailBinding = ViewBindings.findChildViewById(rootView, id);
            if (detailBinding != null) {
                TrackListItemDetailBinding binding_detailBinding = TrackListItemDetailBinding.bind(detailBinding);
                return new TrackListItemBinding((TrackItemRowView) rootView, view, binding_detailBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
