/*
 * Replays one of two top-bar composables with a stored state and callback when invoked with a
 * Composer: mode 0 draws the bar actions, and any other mode hosts the cancel dialog. Both
 * branches pass the stored changed mask, with its lowest bit set, through updateChangedFlags, and
 * both return Unit.
 */
package app.ui.reducer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBarKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
    public final int changed;
    public final Function1 callback;
    public final int mode;
    public final TopAppBarUiContract.State state;
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                int actionsFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                APTopAppBarKt.TopBarActions(this.state, this.callback, composer, actionsFlags);
                return Unit.INSTANCE;
            default:
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                APTopAppBarKt.CancelDialogHost(this.state, this.callback, composer, dialogFlags);
                return Unit.INSTANCE;
        }
    }
    /**
     * The same state and callback feed whichever branch mode selects, so one instance serves
     * either call.
     */
    public TopAppBarLambda(TopAppBarUiContract.State state, Function1 callback, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.callback = callback;
        this.changed = changed;
    }
}
