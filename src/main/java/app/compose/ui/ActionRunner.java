package app.compose.ui;

import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment;

import app.track.TrackListViewAction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes a track list item animation: runs the callback (a TrackListViewAction), unblocks the
 * list's touches (argument is the TrackListViewFragment, holder its AfterItemAnimationListener)
 * and plays the smart message animation.
 */
public final class ActionRunner implements Function0 {
    // Always 3 in the live code.
    public final int kind;
    public final Object callback;
    public final Object argument;
    public final Object holder;

    public ActionRunner(Function function, Object argument, Object holder, int kind) {
        this.kind = kind;
        this.callback = function;
        this.argument = argument;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 3, the only one the live code builds: ends a track list item animation.
        TrackListViewFragment.AfterItemAnimationListener afterItemAnimation = (TrackListViewFragment.AfterItemAnimationListener) this.holder;
        ((TrackListViewAction) this.callback).invoke();
        TrackListViewFragment trackListViewFragment = (TrackListViewFragment) this.argument;
        trackListViewFragment.getBinding().recyclerView.removeOnItemTouchListener(afterItemAnimation.getTouchListener());
        trackListViewFragment.getTrackListController().playOrSkipSmartMessageAnimation(false);
        return Unit.INSTANCE;
    }
}
