/*
 * Wraps a Function1 and picks by mode how to call it: 0 passes it with a SingleUseWrapper to
 * KBaseFragment.forwardSingleUseData, 1 passes it to KBaseFragment.forwardNonNull, and any other
 * mode calls it directly only for non-null input and returns Unit.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionDelegate implements Function1 {
    public final int mode;
    public final Function1 function;

    public FunctionDelegate(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0 the input must be a SingleUseWrapper, or the cast throws.
                return KBaseFragment.forwardSingleUseData(this.function, (SingleUseWrapper) obj);
            case 1:
                return KBaseFragment.forwardNonNull(this.function, obj);
            default:
                int i = KBaseActivity.DEFAULT_FLAGS;
                if (obj != null) {
                    this.function.invoke(obj);
                }
                return Unit.INSTANCE;
        }
    }
}
