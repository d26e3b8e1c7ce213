package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.model.Milestone;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Zero-argument callback that records the milestone's current progress as its previous progress,
 * attaches the milestone to the consignment and saves the consignment. Always returns Unit.
 */
public final class MilestoneUpdateAction implements Function0 {
    public final Milestone milestone;
    public final Consignment consignment;
    public final ConsignmentHeaderFragment headerFragment;

    public MilestoneUpdateAction(Milestone milestone, Consignment consignment, ConsignmentHeaderFragment headerFragment) {
        this.milestone = milestone;
        this.consignment = consignment;
        this.headerFragment = headerFragment;
    }

    @Override
    public final Object invoke() {
        Milestone milestone = this.milestone;
        Consignment consignment = this.consignment;
        ConsignmentHeaderFragment headerFragment = this.headerFragment;

        KProperty<Object>[] bindingProperties = ConsignmentHeaderFragment.bindingProperties;

        // Previous progress is copied before the milestone is attached and saved, so the saved
        // consignment carries both values.
        milestone.setPreviousProgressPercentage(milestone.getProgressPercentage());
        consignment.setMilestone(milestone);
        Completable completable = headerFragment.getTrackManager().updateConsignment(consignment).k(headerFragment.defaultOptions(false));
        com.google.android.gms.internal.mlkit_common.a_2 consumer = new com.google.android.gms.internal.mlkit_common.a_2(22);
        completable.c(ConsignmentHeaderFragment$setPulseProgressBar$1$2.INSTANCE, consumer);
        return Unit.INSTANCE;
    }
}
