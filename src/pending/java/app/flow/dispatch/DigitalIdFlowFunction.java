/*
 * A Kotlin Function1 that forwards a FragmentScreenDispatcher to one of two static handlers on
 * DigitalIdMultiFlowManager and returns that handler's result.
 */
package app.flow.dispatch;

import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher;
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdMultiFlowManager;

import kotlin.jvm.functions.Function1;

public final class DigitalIdFlowFunction implements Function1 {
    public final int kind;
    public final DigitalIdMultiFlowManager manager;

    public DigitalIdFlowFunction(DigitalIdMultiFlowManager digitalIdMultiFlowManager, int kind) {
        this.kind = kind;
        this.manager = digitalIdMultiFlowManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 selects handleErrorScreen, and any other value selects handleFinishScreen. An
        // argument that is not a FragmentScreenDispatcher throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DigitalIdMultiFlowManager.handleErrorScreen(this.manager, (FragmentScreenDispatcher) obj);
            default:
                return DigitalIdMultiFlowManager.handleFinishScreen(this.manager, (FragmentScreenDispatcher) obj);
        }
    }
}
