/*
 * No-argument callback for the consignment header fragment whose kind picks one of two actions.
 * Kind 0 sets the toggle button's content description from the toggle's current state and records
 * a tracked action when it is toggled. Any other kind records a different tracked action.
 */
package app.track.callbacks;

import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class HeaderFragmentCallback implements Function0<Unit> {
    public final int kind;
    public final ConsignmentHeaderFragment fragment;

    public HeaderFragmentCallback(ConsignmentHeaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] properties = ConsignmentHeaderFragment.delegatedProperties;
                // The toggle's content description follows its current state
                if (this.fragment.getViewBinding().headerView.getBinding().toggleView.isToggled()) {
                    // Only the toggled state records an action; in the untoggled state, the branch
                    // changes only the content description.
                    this.fragment.getViewBinding().headerView.getBinding().toggleButton.setContentDescription(this.fragment.getString(2132017605));
                    this.fragment.trackAction(2132017250, 2132017641);
                } else {
                    this.fragment.getViewBinding().headerView.getBinding().toggleButton.setContentDescription(this.fragment.getString(2132017606));
                }
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] properties2 = ConsignmentHeaderFragment.delegatedProperties;
                // This call uses the same first resource id as the toggled branch, but a different
                // second one.
                this.fragment.trackAction(2132017250, 2132017253);
                return Unit.INSTANCE;
        }
    }
}
