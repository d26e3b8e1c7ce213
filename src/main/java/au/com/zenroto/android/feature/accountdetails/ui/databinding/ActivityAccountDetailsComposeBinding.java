package au.com.zenroto.android.feature.accountdetails.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the account details layout's root and its Compose host. Both references are set once at
 * construction and must be non-null.
 */
public final class ActivityAccountDetailsComposeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ComposeView composeView;

    public ActivityAccountDetailsComposeBinding(@NonNull ConstraintLayout rootLayout,
                                                @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers attaching this binding get the ConstraintLayout as the root view, not
        // composeView.
        return rootLayout;
    }
}
