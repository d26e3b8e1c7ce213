/*
 * Holds a number, a text resource id and a changed mask, and on invoke calls BulletListItem with
 * them and the passed Composer, then returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.BulletListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletListInvoker implements Function2 {
    public final int number;
    public final int textRes;
    public final int changed;

    public BulletListInvoker(int number, int textRes, int changed) {
        this.number = number;
        this.textRes = textRes;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // The mask goes in with bit 0 set: a stored 0 becomes 1 and 6 becomes 7, while an odd mask
        // is unchanged.
        BulletListKt.BulletListItem(this.number, this.textRes, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
