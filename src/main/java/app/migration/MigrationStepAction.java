/*
 * Adapts a MigrationActivity step to an RxJava Action, so an Rx completion either advances the
 * migration or closes the activity, depending on the mode set at construction.
 */
package app.migration;

import au.com.zenroto.android.feature.track.ui.MigrationActivity;

import io.reactivex.rxjava3.functions.Action;

public final class MigrationStepAction implements Action {
    public final int mode;
    public final MigrationActivity activity;

    public MigrationStepAction(MigrationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Mode 0 calls moveForward; any other value, such as 1 or -1, finishes the activity.
        switch (this.mode) {
            case 0:
                this.activity.moveForward();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
