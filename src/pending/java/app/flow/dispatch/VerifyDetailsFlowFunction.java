/*
 * A Kotlin Function1 that passes a FragmentScreenDispatcher and its stored manager to one of two
 * static dispatch handlers on VerifyDetailsMultiFlowManager.
 */
package app.flow.dispatch;

import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher;
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsMultiFlowManager;

import kotlin.jvm.functions.Function1;

public final class VerifyDetailsFlowFunction implements Function1 {
    public final int kind;
    public final VerifyDetailsMultiFlowManager manager;

    public VerifyDetailsFlowFunction(VerifyDetailsMultiFlowManager verifyDetailsMultiFlowManager, int kind) {
        this.kind = kind;
        this.manager = verifyDetailsMultiFlowManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 reaches onErrorDispatch; every other value, negative ones included, goes to
        // onFinishDispatch. A wrong argument type fails on the cast.
        switch (this.kind) {
            case 0:
                return VerifyDetailsMultiFlowManager.onErrorDispatch(this.manager, (FragmentScreenDispatcher) obj);
            default:
                return VerifyDetailsMultiFlowManager.onFinishDispatch(this.manager, (FragmentScreenDispatcher) obj);
        }
    }
}
