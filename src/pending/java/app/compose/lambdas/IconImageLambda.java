/*
 * Replays one of three composables that take a long tint, a payload and a changed mask, chosen by
 * variant. Variant 0 calls vectorIcon with an ImageVector payload, 1 calls widgetLogin with a
 * Function1 payload, and any other value calls widgetSingleDelivery with a Consignment payload.
 * The ImageVector constructor fixes variant 0; the other takes the variant from its caller, so the
 * payload's type must suit that variant or the cast in invoke throws.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import au.com.zenroto.android.feature.base.ui.compose.IconKt;
import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetLoginKt;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetSingleDeliveryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconImageLambda implements Function2 {
    public final long tint;
    /**
     * Typed Object because its type depends on variant: ImageVector, Function1 or Consignment.
     */
    public final Object payload;
    public final int changedBits;
    public final int variant;

    public IconImageLambda(final ImageVector payload, final long tint, final int n) {
        this.variant = 0;
        this.payload = payload;
        this.tint = tint;
        this.changedBits = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        switch (variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                final Object payload = this.payload;
                final long tint = this.tint;
                // The widget calls take tint first and the payload second; vectorIcon takes them
                // the other way round.
                WidgetSingleDeliveryKt.widgetSingleDelivery(tint, (Consignment)payload, composer, changed);
                break;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                final Object payload2 = this.payload;
                final long tint2 = this.tint;
                WidgetLoginKt.widgetLogin(tint2, (Function1)payload2, composer2, changed2);
                break;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                final Integer n = (Integer)o2;
                // getClass only checks that the Integer is non-null, throwing on null just as the
                // unboxing in the other branches would; its value is not used.
                n.getClass();
                final int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
                final ImageVector imageVector = (ImageVector)this.payload;
                final long tint3 = this.tint;
                IconKt.vectorIcon(imageVector, tint3, composer3, changed3);
                break;
            }
        }
        return unit;
    }

    /**
     * Note the parameter order: tint before payload here, payload before tint in the other
     * constructor.
     */
    public IconImageLambda(final long tint, final Object payload, final int n, final int variant) {
        this.variant = variant;
        this.tint = tint;
        this.payload = payload;
        this.changedBits = n;
    }
}
