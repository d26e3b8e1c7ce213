package app.track;

import au.com.zenroto.android.feature.track.ui.view.list.TrackListFooterRunnable;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TrackListViewAction implements Function0 {
    public final int which;
    public final TrackListViewFragment fragment;

    public TrackListViewAction(int i, TrackListViewFragment trackListViewFragment) {
        this.which = i;
        this.fragment = trackListViewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackListViewFragment trackListViewFragment = this.fragment;
        // Values 0 to 2 have their own branch; 3 and any other value run the footer action.
        switch (this.which) {
            case 0:
                // The animation callback runs before visibility is reported as false.
                trackListViewFragment.footerAnimationCallback.invoke();
                trackListViewFragment.visibilitySubject.onNext(Boolean.FALSE);
                return Unit.a;
            case 1:
                KProperty[] properties = TrackListViewFragment.delegatedProperties;
                // The runnable posted last time is removed before the field is replaced, so at
                // most one runnable from the field stays queued on the list.
                trackListViewFragment.getBinding().recyclerView.removeCallbacks(trackListViewFragment.adapter);
                trackListViewFragment.adapter = new TrackListFooterRunnable(trackListViewFragment);
                trackListViewFragment.getBinding().recyclerView.post(trackListViewFragment.adapter);
                return Unit.a;
            case 2:
                KProperty[] properties2 = TrackListViewFragment.delegatedProperties;
                // This defers the re-posting in case 1 through safeCallback instead of doing it
                // directly.
                trackListViewFragment.safeCallback(new TrackListViewAction(1, trackListViewFragment));
                return Unit.a;
            default:
                KProperty[] properties3 = TrackListViewFragment.delegatedProperties;
                trackListViewFragment.onFooterAction();
                return Unit.a;
        }
    }
}
