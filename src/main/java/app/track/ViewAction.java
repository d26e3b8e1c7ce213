/*
 * Runs one of two actions picked by which. For 0, target is read as a track list fragment; for any
 * other value, it is read as a one-argument callback.
 */
package app.track;

import au.com.zenroto.android.feature.more.ui.screen.MoreContract;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewAction implements Function0 {
    public final int which;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, which, target, unlike the field order. A target of the wrong
     * type throws ClassCastException only when invoke runs.
     */
    public ViewAction(int value, int which, Object target) {
        this.which = which;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                TrackListViewFragment trackListViewFragment = (TrackListViewFragment) this.target;
                // The value goes into the registered listener, and nothing here removes that
                // listener.
                trackListViewFragment.getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new TrackListViewFragment.OnAnimateLayoutListener(this.value, trackListViewFragment));
                return Unit.INSTANCE;
            default:
                MoreContract.UiEvent.OnDarkModeClick click = new MoreContract.UiEvent.OnDarkModeClick(this.value);
                ((Function1) this.target).invoke(click);
                return Unit.INSTANCE;
        }
    }
}
