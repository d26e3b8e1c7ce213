/*
 * Holds the two views of the activity_account_details_compose layout so callers reach them through
 * fields instead of repeated lookups. inflate builds the layout with no parent and passes its root
 * to bind, which finds composeView by id and casts the root to ConstraintLayout. getRoot returns
 * that same root.
 */
package au.com.zenroto.android.feature.accountdetails.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
        return rootLayout;
    }

    @NonNull
    public static ActivityAccountDetailsComposeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached, so
        // the caller must attach it, for example through setContentView(getRoot()).
        return bind(inflater.inflate(au.com.zenroto.android.R.layout.activity_account_details_compose, null, false));
    }

    @NonNull
    public static ActivityAccountDetailsComposeBinding bind(@NonNull View rootView) {
        // findViewById returns null when no view has this id, so the @NonNull field depends on the
        // layout keeping composeView.
        ComposeView composeView = rootView.findViewById(au.com.zenroto.android.R.id.composeView);
        // The cast throws ClassCastException unless rootView is a ConstraintLayout.
        return new ActivityAccountDetailsComposeBinding((ConstraintLayout) rootView, composeView);
    }
}
