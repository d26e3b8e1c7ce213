/*
 * Wraps a button handler as a no-argument function that runs a local callback and reports UI
 * events through onEvent. The kind fixed at construction decides which events are sent and in what
 * order: kinds 0 to 2 end by reporting the common state as handled, kind 3 reports a More click,
 * and any other kind reports a modify click. invoke routes every kind into handleClick.
 */
package app.compose.ui;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract;
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.OnModifyClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorDialogClickAction implements Function0 {
    public final Function1 onEvent;
    public final Function0 onClick;
    // Selects which events are sent on click.
    public final int kind;

    /**
     * Fixes kind at 4, which falls to the default branch, so onEvent receives OnModifyClicked
     * before onClick runs.
     */
    public ErrorDialogClickAction(Function0 onClick, Function1 onEvent) {
        this.kind = 4;
        this.onEvent = onEvent;
        this.onClick = onClick;
    }

    private final Object handleClick() {
        switch (this.kind) {
            case 0:
                Function0 onDismiss = this.onClick;
                Function1 onEvent = this.onEvent;
                // Only kind 0 tolerates a null onClick; the other branches call it directly and
                // would throw.
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                onEvent.invoke(CommonUiEvent.ErrorDialogPrimaryButtonClicked.INSTANCE);
                // In kinds 0 to 2 CommonStateHandled is always sent after the button event.
                onEvent.invoke(CommonUiEvent.CommonStateHandled.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Function1 primaryEvent = this.onEvent;
                this.onClick.invoke();
                primaryEvent.invoke(CommonUiEvent.ErrorDialogPrimaryButtonClicked.INSTANCE);
                primaryEvent.invoke(CommonUiEvent.CommonStateHandled.INSTANCE);
                return Unit.INSTANCE;
            // Kind 2 is the only one that reports the secondary button.
            case 2:
                this.onClick.invoke();
                Function1 secondaryEvent = this.onEvent;
                secondaryEvent.invoke(CommonUiEvent.ErrorDialogSecondaryButtonClicked.INSTANCE);
                secondaryEvent.invoke(CommonUiEvent.CommonStateHandled.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Function1 moreEvent = this.onEvent;
                this.onClick.invoke();
                moreEvent.invoke(VelveRixPreferenceContract.UiEvent.MoreClicked.INSTANCE);
                return Unit.INSTANCE;
            // Unlike kinds 0 to 3, the event here is sent before onClick runs.
            default:
                Function1 modifyEvent = this.onEvent;
                modifyEvent.invoke(OnModifyClicked.INSTANCE);
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }

    public ErrorDialogClickAction(Function0 onClick, Function1 onEvent, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return handleClick();
            case 1:
                return handleClick();
            case 2:
                return handleClick();
            case 3:
                return handleClick();
            default:
                return handleClick();
        }
    }
}
