/*
 * Holds the arguments for one of four composables and, when invoked with a Composer and a boxed
 * change mask, calls that composable again with them. The mode picks the target: 0 the attempted
 * delivery image screen, 1 DialogButtons, 2 InfoCallOut, and any other value VelveRixImageScreen.
 * The five Object fields are positional slots whose meaning depends on the mode, so what a caller
 * stores must match the casts invoke applies for that mode. The stored changedFlags are reused on
 * every call in place of the incoming mask.
 */
package app.state.reducer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract;
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageScreenKt;
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract;
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageScreenKt;
import au.com.zenroto.android.feature.base.ui.compose.DialogKt;
import au.com.zenroto.android.feature.base.ui.compose.InfoCallOutKt;
import au.com.zenroto.android.feature.base.ui.compose.InfoCallOutType;
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

    // Selects which composable is recomposed with the captured arguments.
    public final int mode;
    /**
     * Change mask captured at construction; invoke sets its lowest bit and passes it through
     * updateChangedFlags before each call.
     */
    public final int changedFlags;
    /**
     * For mode 0 and modes above 2 this holds the screen state. For mode 1 it holds the first
     * String passed to DialogButtons, and for mode 2 the Modifier passed to InfoCallOut.
     */
    public final Object state;
    public final Object onEvent;
    public final Object onAction;
    public final Object extra;
    public final Object container;

    /**
     * Typed overload for mode 0 and for any mode above 2. The photo state goes into extra and
     * the action callback into onAction, which matches the order invoke passes them to the screen
     * composables.
     */
    public ScreenComposable(BaseState state, Function1 onEvent, PhotoViewContract.State photoState, Function1 onAction, TopAppBarUiContainer container, int changedFlags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onEvent = onEvent;
        this.extra = photoState;
        this.onAction = onAction;
        this.container = container;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming change mask is unboxed but otherwise unused, so only the stored flags reach
        // the composable. A wrong type in any slot shows up here as a ClassCastException, not at
        // construction.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = this.changedFlags | 1;
                TopAppBarUiContainer topAppBarUiContainer = (TopAppBarUiContainer) this.container;
                AttemptedDeliveryImageScreenKt.AttemptedDeliveryImageScreen((AttemptedDeliveryImageContract.State) this.state, (Function1) this.onEvent, (PhotoViewContract.State) this.extra, (Function1) this.onAction, topAppBarUiContainer, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = this.changedFlags | 1;
                Function0 function0 = (Function0) this.extra;
                // onAction is passed ahead of extra, so when a mode 1 instance is built, the
                // callback meant to come first in DialogButtons belongs in the onAction slot.
                DialogKt.DialogButtons((String) this.state, (String) this.onEvent, (Function0) this.onAction, function0, (Modifier) this.container, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = this.changedFlags | 1;
                // The trailing 0 marks no parameter as defaulted, so every argument, including the
                // Modifier held in state, comes from the stored slots.
                InfoCallOutKt.InfoCallOut((Modifier) this.state, (InfoCallOutType) this.onEvent, (String) this.onAction, (String) this.extra, (Function0) this.container, composer3, RecomposeScopeImplKt.updateChangedFlags(flags3), 0);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags4 = this.changedFlags | 1;
                VelveRixImageContract.State imageState = (VelveRixImageContract.State) this.state;
                TopAppBarUiContainer topAppBarUiContainer2 = (TopAppBarUiContainer) this.container;
                VelveRixImageScreenKt.VelveRixImageScreen(imageState, (Function1) this.onEvent, (PhotoViewContract.State) this.extra, (Function1) this.onAction, topAppBarUiContainer2, composer4, RecomposeScopeImplKt.updateChangedFlags(flags4));
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic overload that fits modes 1 and 2. Its order is state, onEvent, onAction, extra,
     * while the typed overload takes the photo state before onAction. For mode 2 this means state
     * gets the Modifier, onEvent the InfoCallOutType, onAction and extra the two strings, and
     * container the Function0 callback.
     */
    public ScreenComposable(Object state, Object onEvent, Object onAction, Object extra, Object container, int changedFlags, int mode) {
        this.state = state;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.extra = extra;
        this.mode = mode;
        this.changedFlags = changedFlags;
        this.container = container;
    }
}
