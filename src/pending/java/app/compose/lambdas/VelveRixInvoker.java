/*
 * Stores the arguments of one of four composable calls and makes that call when invoked with a
 * Composer, returning Unit. Each of the four constructors sets mode to a different value and fills
 * the same slots with values of different types, and invoke casts the slots back according to
 * mode. Because the slots are typed Object and Function, a mode paired with the wrong slot types
 * would fail only at invoke, with a ClassCastException.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract;
import au.com.zenroto.android.feature.atl.ui.view.VelveRixErrorViewKt;
import au.com.zenroto.android.feature.base.ui.compose.BaseContentKt;
import au.com.zenroto.android.feature.base.ui.compose.CommonState;
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class for four calls, fixed by the constructor: 0 BaseContentBody, 1 SimpleNavigationItem, 2
 * VelveRixErrorContent, 3 VelveRixErrorView. primary, secondary, tertiary and callback hold
 * different types in each mode.
 */
public final class VelveRixInvoker implements Function2 {
    public final int mode;
    /**
     * Mode 0 PaddingValues, mode 1 title String, mode 2 VelveRixError, mode 3 Modifier.
     */
    public final Object primary;
    /**
     * Mode 0 content ComposableLambdaImpl, mode 1 leading icon Function2, mode 2 onPrimaryClick,
     * mode 3 VelveRixError.
     */
    public final Object secondary;
    /**
     * Forwarded in every mode, but in different positions: first in modes 0 and 2, second in mode
     * 1 and third in mode 3.
     */
    public final boolean flag;
    /**
     * Mode 0 CommonState, mode 1 trailing icon Function2, mode 2 onSecondaryClick, mode 3
     * onPrimaryClick.
     */
    public final Object tertiary;
    public final Function callback;
    /**
     * Passed through updateChangedFlags with bit 0 set in every branch, so a stored 6 goes in as
     * 7.
     */
    public final int changed;

    /**
     * Mode 3 constructor; the primary-click callback lands in tertiary and the secondary one in
     * callback, one slot later than in the mode 2 constructor.
     */
    public VelveRixInvoker(Modifier modifier, VelveRixContract.VelveRixError error, boolean flag, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed) {
        this.mode = 3;
        this.primary = modifier;
        this.secondary = error;
        this.flag = flag;
        this.tertiary = onPrimaryClick;
        this.callback = onSecondaryClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Every mode above 2, not only 3, takes the VelveRixErrorView branch. Each branch casts
        // the shared fields to the types its constructor stored; callback is a Function1 in modes
        // 0 and 2 and a Function0 in modes 1 and 3.
        switch (this.mode) {
            case 0:
                ((Number) flags).intValue();
                BaseContentKt.BaseContentBody(this.flag, (PaddingValues) this.primary, (ComposableLambdaImpl) this.secondary, (CommonState) this.tertiary, (Function1) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) flags).intValue();
                NavigationItemKt.SimpleNavigationItem((String) this.primary, this.flag, (Function2) this.secondary, (Function2) this.tertiary, (Function0) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) flags).intValue();
                // callback is passed before secondary and tertiary, so the argument order differs
                // from the one used in the mode 3 call.
                VelveRixErrorViewKt.VelveRixErrorContent(this.flag, (VelveRixContract.VelveRixError) this.primary, (Function1) this.callback, (Function0) this.secondary, (Function0) this.tertiary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) flags).intValue();
                VelveRixErrorViewKt.VelveRixErrorView((Modifier) this.primary, (VelveRixContract.VelveRixError) this.secondary, this.flag, (Function0) this.tertiary, (Function0) this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public VelveRixInvoker(String title, boolean flag, Function2 leadingIcon, Function2 trailingIcon, Function0 onClick, int changed) {
        this.mode = 1;
        this.primary = title;
        this.flag = flag;
        this.secondary = leadingIcon;
        this.tertiary = trailingIcon;
        this.callback = onClick;
        this.changed = changed;
    }

    /**
     * Mode 0 constructor; flag is the first parameter here, matching its first place in the
     * BaseContentBody call.
     */
    public VelveRixInvoker(boolean flag, PaddingValues paddingValues, ComposableLambdaImpl content, CommonState commonState, Function1 onEvent, int changed) {
        this.mode = 0;
        this.flag = flag;
        this.primary = paddingValues;
        this.secondary = content;
        this.tertiary = commonState;
        this.callback = onEvent;
        this.changed = changed;
    }

    public VelveRixInvoker(boolean flag, VelveRixContract.VelveRixError error, Function1 onEvent, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed) {
        this.mode = 2;
        this.flag = flag;
        this.primary = error;
        this.callback = onEvent;
        this.secondary = onPrimaryClick;
        this.tertiary = onSecondaryClick;
        this.changed = changed;
    }
}
