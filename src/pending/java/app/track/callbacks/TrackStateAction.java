/*
 * Rx Action that, when run, records a tracked state from the stored title resource and a fixed
 * second resource. It then shows the tracking number as the nickname text and sends the category
 * and number to the track manager's wear sync.
 */
package app.track.callbacks;

import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment;

import io.reactivex.rxjava3.functions.Action;

import kotlin.reflect.KProperty;

public final class TrackStateAction implements Action {
    public final ConsignmentHeaderFragment fragment;
    public final int titleResId;
    public final String trackingNumber;
    public final String category;

    public TrackStateAction(
            ConsignmentHeaderFragment fragment,
            int titleResId,
            String trackingNumber,
            String category
    ) {
        this.fragment = fragment;
        this.titleResId = titleResId;
        this.trackingNumber = trackingNumber;
        this.category = category;
    }

    @Override
    public final void run() {
        KProperty<Object>[] properties = ConsignmentHeaderFragment.delegatedProperties;
        this.fragment.trackState(new int[]{this.titleResId, 2132017584});
        String number = this.trackingNumber;

        // The steps run in order on whatever thread runs this Action, so a throw from trackState
        // skips both the nickname update and the sync.
        this.fragment.updateNicknameText(number);
        this.fragment.getTrackManager().syncWearData(new String[]{this.category, number});
    }
}
