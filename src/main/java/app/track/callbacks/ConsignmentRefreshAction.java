/*
 * Rx Action that, when refresh is true, runs the fragment's pending activity-result action and
 * then clears it. When refresh is false, it leaves the fragment unchanged.
 */
package app.track.callbacks;

import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

public final class ConsignmentRefreshAction implements Action {
    public final boolean refresh;
    public final ConsignmentFragment fragment;

    public ConsignmentRefreshAction(boolean refresh, ConsignmentFragment fragment) {
        this.refresh = refresh;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (refresh) {
            Function0 pendingAction = this.fragment.pendingActivityResultAction;
            if (pendingAction != null) {
                pendingAction.invoke();
            }
            // Clearing after the invoke stops the same pending action from running on a later
            // refresh. The field is cleared even when it was already null.
            this.fragment.pendingActivityResultAction = null;
        } else {
            ConsignmentFragment.Companion companion = ConsignmentFragment.Companion;
        }
    }
}
