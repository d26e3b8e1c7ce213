package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding Class with ComposeViews
 */
public final class ViewAttemptedDeliveryBinding implements ViewBinding {
    /**
     * getRoot returns this view, never composeView. Nothing here requires the two references to
     * point to the same view.
     */
    public final ComposeView rootView;

    public final ComposeView composeView;

    public ViewAttemptedDeliveryBinding(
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
    public static ViewAttemptedDeliveryBinding bind(View rootView) {
        ComposeView composeView = (ComposeView) rootView;
        return new ViewAttemptedDeliveryBinding(composeView, composeView);
    }
}
