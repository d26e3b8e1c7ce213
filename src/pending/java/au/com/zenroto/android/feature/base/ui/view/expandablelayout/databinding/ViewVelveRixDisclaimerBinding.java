/*
 * Wraps a disclaimer layout whose only referenced view is its root ConstraintLayout, which getRoot
 * returns.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewVelveRixDisclaimerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ViewVelveRixDisclaimerBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
