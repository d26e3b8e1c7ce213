/*
 * Holds every argument of one ConfirmationDialog call so the call can be replayed later against
 * whatever Composer invoke receives. invoke ignores the Integer it is given, rebuilds the changed
 * mask from the stored changedBits, and forwards the other fields in the callee's order, casting
 * content to Function2. Nothing is changed after construction, so repeated invokes repeat the same
 * call.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import au.com.zenroto.android.feature.base.ui.compose.ConfirmationDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-entry point for ConfirmationDialog. The content is a ComposableLambdaImpl rather than a plain
 * Function2.
 */
public final class ConfirmationDialogLambda implements Function2 {
    public final Integer titleResId;
    public final int confirmTextRes;
    public final int dismissTextRes;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl content;
    /**
     * Changed mask recorded for the first call; it, not the Integer passed to invoke, is what
     * reaches ConfirmationDialog.
     */
    public final int changedBits;

    public ConfirmationDialogLambda(final Integer titleResId, final int confirmTextRes, final int dismissTextRes, final Function0 onConfirm, final Function0 onDismiss, final ComposableLambdaImpl content, final int changedBits) {
        this.titleResId = titleResId;
        this.confirmTextRes = confirmTextRes;
        this.dismissTextRes = dismissTextRes;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // OR-ing 1 sets bit 0, Compose's force flag, before updateChangedFlags normalizes the
        // mask; e.g. changedBits 6 becomes 7, while 7 stays 7.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        // confirmTextRes and dismissTextRes are forwarded untouched as ordinary second and third
        // arguments, not as the trailing mask.
        ConfirmationDialogKt.ConfirmationDialog(this.titleResId, this.confirmTextRes, this.dismissTextRes, this.onConfirm, this.onDismiss, (Function2) this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
