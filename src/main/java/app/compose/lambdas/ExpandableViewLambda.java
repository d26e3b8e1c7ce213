/*
 * Replays either an ExpandableView call or a LogoutCard call from AccountDetailsScreenKt, chosen
 * by variant. Each constructor fixes its own variant: the Modifier/String one sets 0 and the
 * Function1/MutableState one sets 1. The Object and Function fields hold different types per
 * variant and invoke casts them back by variant, so each field must have been filled by the
 * constructor matching its branch. Both paths rebuild the changed mask from changedBits and return
 * Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.base.ui.compose.ExpandableViewKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableViewLambda implements Function2 {
    /**
     * A Modifier in variant 0, the onEvent Function1 in variant 1; a mismatch makes the cast in
     * invoke throw ClassCastException.
     */
    public final Object modifier;
    /**
     * The title String in variant 0, the showLogoutDialog MutableState in variant 1.
     */
    public final Object title;
    public final boolean expanded;
    /**
     * A ComposableLambdaImpl in variant 0, the onLogout Function0 in variant 1.
     */
    public final Function content;
    public final int changedBits;
    public final int variant;

    public ExpandableViewLambda(final Modifier modifier, final String title, final boolean expanded, final ComposableLambdaImpl content, final int changedBits) {
        this.variant = 0;
        this.modifier = modifier;
        this.title = title;
        this.expanded = expanded;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Function content = this.content;
        switch (this.variant) {
            // Variant 0 runs here: 1 has its own case and no constructor sets any other value.
            default: {
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                final Modifier modifier = (Modifier)this.modifier;
                final String title = (String)this.title;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)content;
                ExpandableViewKt.ExpandableView(modifier, title, this.expanded, (Function2) composableLambdaImpl, composer, changed);
                break;
            }
            case 1: {
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                final Function1 onEvent = (Function1)this.modifier;
                final MutableState showLogoutDialog = (MutableState)this.title;
                final Function0 onLogout = (Function0)content;
                // expanded goes second here, in LogoutCard's order, but third for ExpandableView.
                AccountDetailsScreenKt.LogoutCard(onEvent, this.expanded, showLogoutDialog, onLogout, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter names follow the field slots, not their meaning: modifier carries onEvent, title
     * carries showLogoutDialog and content carries onLogout.
     */
    public ExpandableViewLambda(final Function1 modifier, final boolean expanded, final MutableState title, final Function0 content, final int changedBits) {
        this.variant = 1;
        this.modifier = modifier;
        this.expanded = expanded;
        this.title = title;
        this.content = content;
        this.changedBits = changedBits;
    }
}
