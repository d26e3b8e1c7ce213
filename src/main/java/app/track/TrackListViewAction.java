/*
 * Runs one of four footer actions on a track list fragment, picked by which. Case 2 defers case 1
 * through the fragment's safeCallback by building a new action with which set to 1. Any value
 * other than 0, 1 or 2 reaches the footer display consumer.
 */
package app.track;

import au.com.zenroto.android.feature.track.ui.view.list.TrackListFooterRunnable;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackListViewAction implements Function0 {
    public final int which;
    public final TrackListViewFragment fragment;

    public TrackListViewAction(int which, TrackListViewFragment fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackListViewFragment trackListViewFragment = this.fragment;
        switch (this.which) {
            case 0:
                trackListViewFragment.getFooterAnimationCallback().invoke();
                trackListViewFragment.getVisibilitySubject().onNext(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // The old runnable must be removed before it is replaced, because after setAdapter
                // the fragment no longer holds it and can no longer cancel it. This keeps at most
                // one footer runnable from this path queued.
                trackListViewFragment.getBinding().recyclerView.removeCallbacks(trackListViewFragment.getAdapter());
                trackListViewFragment.setAdapter(new TrackListFooterRunnable(trackListViewFragment));
                trackListViewFragment.getBinding().recyclerView.post(trackListViewFragment.getAdapter());
                return Unit.INSTANCE;
            case 2:
                trackListViewFragment.safeCallback(new TrackListViewAction(1, trackListViewFragment));
                return Unit.INSTANCE;
            default:
                new TrackListViewFragment.FooterDisplayConsumer(trackListViewFragment).accept(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
