/*
 * Replays a resourceIcon call from IconKt with the captured modifier, icon resource id, long tint
 * and content description, then the Composer given to invoke, a changed mask rebuilt from
 * changedBits and the stored defaultBits.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final Modifier modifier;
    public final int iconRes;
    public final long tint;
    public final String contentDescription;
    public final int changedBits;
    /**
     * Default mask forwarded last without change; in Compose a set bit asks the callee to use its
     * own default for that parameter.
     */
    public final int defaultBits;

    public IconLambda(final Modifier modifier, final int iconRes, final long tint, final String contentDescription, final int n, final int n2) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.tint = tint;
        this.contentDescription = contentDescription;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The Integer handed to invoke is dropped; changedBits 2, for example, becomes 3 here.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final String contentDescription = this.contentDescription;
        final int defaultBits = this.defaultBits;
        final Modifier modifier = this.modifier;
        final int iconRes = this.iconRes;
        final long tint = this.tint;
        IconKt.resourceIcon(modifier, iconRes, tint, contentDescription, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
