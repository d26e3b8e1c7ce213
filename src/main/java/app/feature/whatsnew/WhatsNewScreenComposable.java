/*
 * Function object that composes the what's-new screen for the container stored at construction
 * whenever it is called with a Composer. The caller's changed flags are also stored and passed on
 * with every call, and the Integer argument is not read.
 */
package app.feature.whatsnew;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewScreenKt;
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewUiContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhatsNewScreenComposable implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final WhatsNewUiContainer container;
    public final int changedFlags;

    public WhatsNewScreenComposable(
            WhatsNewUiContainer container,
            int changedFlags,
            int kind
    ) {
        this.kind = kind;
        this.container = container;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (this.kind) {
            case 0:
                // The stored flags are ORed with 1 before updateChangedFlags, so for example 4
                // becomes 5 and 5 stays 5. Both switch branches make this same call, so kind does
                // not change what is composed.
                WhatsNewScreenKt.WhatsNewScreen(this.container, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                WhatsNewScreenKt.WhatsNewScreen(this.container, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
