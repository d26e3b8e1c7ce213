/*
 * Lets Compose redraw a composable from a saved pair of callbacks and a changed word. The two
 * constructors differ only in parameter order and each fixes kind, so the caller picks the
 * composable by the overload it calls. invoke unpacks the composer, uses the incoming changed
 * value only for a null check, and hands both callbacks with freshly derived flags to the chosen
 * function.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbarKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixAccordionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws an error snackbar with an action for kind 0 and a VelveRixAccordion for kind 1, with the
 * same onClick, onEvent and flags.
 */
public final class VelveRixAccordionComposable implements Function2 {
    /**
     * Changed word of the enclosing call, reused on every invoke.
     */
    public final int changed;
    public final Function0 onClick;
    // Set by the constructor used: 0 renders the snackbar, 1 the accordion.
    public final int kind;
    public final Function1 onEvent;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set before conversion, for example a saved 8 becomes 9.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both targets take flags and composer first and the callbacks after them.
                ErrorSnackbarKt.ErrorSnackbarWithAction(flags, composer, this.onClick, this.onEvent);
                return Unit.INSTANCE;
            default:
                Composer accordionComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int accordionFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onEvent = this.onEvent;
                VelveRixAccordionKt.VelveRixAccordion(accordionFlags, accordionComposer, this.onClick, onEvent);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects the snackbar; onClick comes before onEvent.
     */
    public VelveRixAccordionComposable(Function0 onClick, Function1 onEvent, int changed) {
        this.kind = 0;
        this.changed = changed;
        this.onClick = onClick;
        this.onEvent = onEvent;
    }

    /**
     * Selects the accordion; onEvent comes first, so swapping the argument order switches which
     * composable is drawn.
     */
    public VelveRixAccordionComposable(Function1 onEvent, Function0 onClick, int changed) {
        this.kind = 1;
        this.onEvent = onEvent;
        this.onClick = onClick;
        this.changed = changed;
    }
}
