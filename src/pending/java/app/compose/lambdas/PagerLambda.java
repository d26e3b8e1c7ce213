/*
 * Replays one of three composables picked by variant, with page and data typed loosely enough to
 * serve all of them. The PagerState constructor fixes variant 1; the other constructor takes the
 * variant from its caller, and data must then match that variant's cast in invoke. Variant 1 and
 * the default rebuild the changed mask from changedBits, while variant 0 takes its masks from
 * other fields.
 */
package app.compose.lambdas;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract;
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixScreenKt;
import au.com.zenroto.android.feature.base.ui.compose.IconKt;
import au.com.zenroto.android.feature.track.parcellocker.ui.view.ParcelLockerPinViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three composables share page and data by variant. Variant 0 calls defaultIcon, variant 1 calls
 * pinPage, and any other value calls velveRixScreen.
 */
public final class PagerLambda implements Function2 {
    /**
     * An int page index for variant 1 and the default branch; in variant 0 it carries the changed
     * mask instead.
     */
    public final int page;
    /**
     * A Modifier for variant 0, a PagerState for 1, a VelveRixContract.State for the default
     * branch.
     */
    public final Object data;
    /**
     * The changed mask for variant 1 and the default branch, but forwarded as defaultIcon's
     * trailing default mask in variant 0.
     */
    public final int changedBits;
    public final int variant;

    public PagerLambda(final int page, final PagerState data, final int n) {
        this.variant = 1;
        this.page = page;
        this.data = data;
        this.changedBits = n;
    }

    public PagerLambda(final Object data, final int page, final int n, final int variant) {
        this.variant = variant;
        this.data = data;
        this.page = page;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Here page, not changedBits, gets bit 0 set and is normalized, e.g. page 0
                // becomes mask 1; changedBits goes in the last slot.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.page | 0x1);
                final Object data = this.data;
                IconKt.defaultIcon((Modifier)data, composer, changed, this.changedBits);
                break;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                final Object data2 = this.data;
                final int page2 = this.page;
                // page goes first and the PagerState second, the reverse of the default branch's
                // order of data then page.
                ParcelLockerPinViewsKt.pinPage(page2, (PagerState)data2, composer2, changed2);
                break;
            }
            // Any variant other than 0 or 1 lands here. data must be a VelveRixContract.State, and
            // page is passed as the second argument.
            default: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                final int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                VelveRixScreenKt.velveRixScreen((VelveRixContract.State)this.data, this.page, composer3, changed3);
                break;
            }
        }
        return unit;
    }
}
