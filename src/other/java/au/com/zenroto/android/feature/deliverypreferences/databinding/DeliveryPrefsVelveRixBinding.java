/*
 * Pairs a RelativeLayout root with a ComposeView inside it, so that a view-based layout can host
 * Compose content.
 */
package au.com.zenroto.android.feature.deliverypreferences.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class DeliveryPrefsVelveRixBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ComposeView composeView;

    public DeliveryPrefsVelveRixBinding(@NonNull RelativeLayout rootView, @NonNull ComposeView composeView) {
        this.rootLayout = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
