/*
 * Replays a DialogKt.dialog call from the captured title, message, confirm text, two callbacks and
 * a ComposableLambdaImpl content, then the Composer given to invoke, a changed mask rebuilt from
 * changedBits and the stored defaultBits. Fields are only read, so each invoke issues the same
 * call.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import au.com.zenroto.android.feature.base.ui.compose.DialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final String title;
    public final String message;
    /**
     * title, message and confirmText are all Strings in that order, matching dialog's parameters;
     * a swap would compile and show text in the wrong place.
     */
    public final String confirmText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl content;
    public final int changedBits;
    /**
     * Default mask forwarded as dialog's last argument without change.
     */
    public final int defaultBits;

    public DialogLambda(final String title, final String message, final String confirmText, final Function0 onConfirm, final Function0 onDismiss, final ComposableLambdaImpl content, final int changedBits, final int defaultBits) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The Integer given to invoke is dropped; changedBits 8, for example, becomes 9 here.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final ComposableLambdaImpl content = this.content;
        final int defaultBits = this.defaultBits;
        final String title = this.title;
        final String message = this.message;
        final String confirmText = this.confirmText;
        final Function0 onConfirm = this.onConfirm;
        final Function0 onDismiss = this.onDismiss;
        DialogKt.dialog(title, message, confirmText, onConfirm, onDismiss, content, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
