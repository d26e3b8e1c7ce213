/*
 * A Kotlin Function0 that reads an int from the held PagerState each time it is invoked and
 * returns it boxed.
 */
package app.parcel.pager;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerPageCountFunction implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerPageCountFunction(PagerState pagerState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches make the same j() call, so the result does not depend on kind. The
        // value is read fresh on each invoke, not cached.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.pagerState.j());
            case 1:
                return Integer.valueOf(this.pagerState.j());
            default:
                return Integer.valueOf(this.pagerState.j());
        }
    }
}
