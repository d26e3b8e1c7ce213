/*
 * Wraps a click handler and a status so that calling this no-argument callback sends a
 * LearnMoreClicked UI event carrying that status to the handler. The kind only selects a switch
 * branch. Every branch builds the same event, so all kinds behave alike.
 */
package app.velverix;

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LearnMoreClickAction implements Function0<Unit> {
    public final int kind;
    /**
     * Raw Function1, so the event is passed without a type check, and the handler must accept a
     * UiEvent.
     */
    public final Function1 onClick;
    public final VelveRixContract.ExistingVelveRixStatus status;

    public LearnMoreClickAction(Function1 onClick,
                                VelveRixContract.ExistingVelveRixStatus status, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.status = status;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                // A new event object is built on each call, so repeated clicks give separate
                // events that carry the same status.
                onClick.invoke(new VelveRixContract.UiEvent.LearnMoreClicked(status));
                return Unit.INSTANCE;
            case 1:
                onClick.invoke(new VelveRixContract.UiEvent.LearnMoreClicked(status));
                return Unit.INSTANCE;
            case 2:
                onClick.invoke(new VelveRixContract.UiEvent.LearnMoreClicked(status));
                return Unit.INSTANCE;
            default:
                onClick.invoke(new VelveRixContract.UiEvent.LearnMoreClicked(status));
                return Unit.INSTANCE;
        }
    }
}
