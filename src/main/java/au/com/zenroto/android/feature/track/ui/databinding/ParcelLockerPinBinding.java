/*
 * Inflates a layout whose root is a single ComposeView and exposes that one view both as the
 * binding root and as composeView.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.track.ui.R;

/**
 * View Binding Class with ComposeViews
 */
public final class ParcelLockerPinBinding implements ViewBinding {
    public final ComposeView rootView;

    public final ComposeView composeView;

    public ParcelLockerPinBinding(
            ComposeView rootView,
            ComposeView composeView
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The layout is a single ComposeView, so the root and composeView are the same view.
     */
    public static ParcelLockerPinBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the result is not attached to anything; the cast fails with a
        // ClassCastException if the layout root is not a ComposeView.
        View view = inflater.inflate(R.layout.parcel_locker_pin, null, false);
        ComposeView composeView = (ComposeView) view;
        return new ParcelLockerPinBinding(composeView, composeView);
    }
}
