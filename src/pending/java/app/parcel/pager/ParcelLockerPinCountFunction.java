/*
 * A Kotlin Function0 that returns the number of pins in the held parcel-locker state as a boxed
 * Integer.
 */
package app.parcel.pager;

import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract;

import kotlin.jvm.functions.Function0;

public final class ParcelLockerPinCountFunction implements Function0 {
    public final int kind;
    public final ParcelLockerPinContract.State state;

    public ParcelLockerPinCountFunction(ParcelLockerPinContract.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return the same count. The size is read on each invoke, so it reflects the
        // pins list as it stands at call time.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.state.pins.size());
            default:
                return Integer.valueOf(this.state.pins.size());
        }
    }
}
