/*
 * A Kotlin no-argument callback that finishes the activity without a transition and returns Unit.
 * The kind is stored, but every value runs the same action.
 */
package app.solriria;

import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolriRiaRetryAction implements Function0 {
    public final int kind;
    public final SolriRiaActivity activity;

    public SolriRiaRetryAction(SolriRiaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Both branches are identical, so a new kind value cannot change the result.
        switch (kind) {
            case 0:
                activity.finishWithoutTransition();
                return Unit.INSTANCE;
            default:
                activity.finishWithoutTransition();
                return Unit.INSTANCE;
        }
    }
}
