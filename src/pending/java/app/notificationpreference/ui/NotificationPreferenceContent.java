/*
 * A function that, when invoked with a Composer, calls one of seven composable functions with the
 * stored state and event handler. The kind fixed at construction picks the target. Kinds 0 to 5
 * map in order to functions h, a, g, e, c and f of NotificationPreferencesScreenKt, and any other
 * value maps to DeliveryNotificationsListKt.a. Every branch passes the same four arguments in the
 * same order, sets bit 0 on the flags first, and returns Unit.
 */
package app.notificationpreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract;
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferencesScreenKt;
import au.com.zenroto.android.feature.notificationpreference.ui.view.DeliveryNotificationsListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationPreferenceContent implements Function2 {
    /**
     * Only values 0 to 5 pick a screen function. Any other value, for example 6 or -1, falls to
     * the delivery notifications list.
     */
    public final int kind;

    public final NotificationPreferenceContract.State state;

    /**
     * Passed unchanged to whichever composable kind selects. This class never calls the handler
     * itself.
     */
    public final Function1 onEvent;

    /**
     * The same stored value is reused on every invoke, so repeated calls send identical flags.
     */
    public final int changed;

    public NotificationPreferenceContent(NotificationPreferenceContract.State state, Function1 onEvent, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed, which throws on null. Its value never reaches any
        // branch.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.onEvent;
                // Sets bit 0 on a copy before the call, e.g. a stored 4 is passed through as
                // RecomposeScopeImplKt.updateChangedFlags(5). The field itself keeps 4.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state = this.state;
                // The argument order is state, handler, composer, then flags, and every branch
                // follows it.
                NotificationPreferencesScreenKt.h(state, function1, composer, updateChangedFlags);

                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.onEvent;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state2 = this.state;
                // Kind 1 differs from kind 0 only in the target function.
                NotificationPreferencesScreenKt.a(state2, function12, composer, updateChangedFlags2);

                return Unit.INSTANCE;
            case 2:
                Function1 function13 = this.onEvent;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state3 = this.state;
                NotificationPreferencesScreenKt.g(state3, function13, composer, updateChangedFlags3);

                return Unit.INSTANCE;
            case 3:
                Function1 function14 = this.onEvent;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state4 = this.state;
                NotificationPreferencesScreenKt.e(state4, function14, composer, updateChangedFlags4);

                return Unit.INSTANCE;
            case 4:
                Function1 function15 = this.onEvent;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state5 = this.state;
                NotificationPreferencesScreenKt.c(state5, function15, composer, updateChangedFlags5);

                return Unit.INSTANCE;
            case 5:
                Function1 function16 = this.onEvent;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state6 = this.state;
                NotificationPreferencesScreenKt.f(state6, function16, composer, updateChangedFlags6);

                return Unit.INSTANCE;
            // The default branch also catches negative or oversized kinds, so an unexpected value
            // shows the delivery list instead of failing.
            default:
                Function1 function17 = this.onEvent;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPreferenceContract.State state7 = this.state;
                // This is the only branch that leaves NotificationPreferencesScreenKt, yet it
                // takes the same state, handler and adjusted flags as the screen branches.
                DeliveryNotificationsListKt.a(state7, function17, composer, updateChangedFlags7);

                return Unit.INSTANCE;
        }
    }

}
