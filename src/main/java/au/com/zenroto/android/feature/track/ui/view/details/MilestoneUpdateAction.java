/*
 * Saves a milestone's progress change when called as a no-argument Kotlin function, returning
 * Unit. The constructor captures the milestone, its consignment and the header fragment. invoke
 * then copies the milestone's current progress into its previous-progress field, attaches the
 * milestone to the consignment, and starts the save through the fragment's track manager.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.model.Milestone;

import io.reactivex.rxjava3.core.Completable;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MilestoneUpdateAction implements Function0<Unit> {
    public final Milestone milestone;
    public final Consignment consignment;
    public final ConsignmentHeaderFragment headerFragment;

    public MilestoneUpdateAction(Milestone milestone, Consignment consignment, ConsignmentHeaderFragment headerFragment) {
        this.milestone = milestone;
        this.consignment = consignment;
        this.headerFragment = headerFragment;
    }

    @Override
    public final Unit invoke() {
        Milestone milestone = this.milestone;
        Consignment consignment = this.consignment;
        ConsignmentHeaderFragment headerFragment = this.headerFragment;

        // Copying the current percentage into the previous one means the saved milestone holds the
        // same value in both fields.
        milestone.setPreviousProgressPercentage(milestone.getProgressPercentage());
        consignment.setMilestone(milestone);
        // The save is wrapped in the fragment's defaultOptions(false); that method decides what
        // the wrapping applies.
        Completable completable = headerFragment.getTrackManager().updateConsignment(consignment).compose(headerFragment.defaultOptions(false));
        // A failed save is only logged; the bar already shows the new progress.
        completable.subscribe(() -> { }, Timber::e);
        // Unit.INSTANCE is returned only to satisfy Function0<Unit> and carries no data.
        return Unit.INSTANCE;
    }
}
