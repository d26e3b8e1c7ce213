/*
 * Holds the root ConstraintLayout of an account details screen and the ComposeView inside it, both
 * fixed at construction.
 */
package au.com.zenroto.android.feature.accountdetails.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountDetailsComposeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ComposeView composeView;

    public ActivityAccountDetailsComposeBinding(
            ConstraintLayout rootView,
            ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    /**
     * Returns the stored ConstraintLayout, so ViewBinding callers can attach the whole layout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
