/*
 * Runnable that calls one of GaugeManager's static methods later, using the manager, session id
 * and process state captured when the task was built.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeManagerTask implements Runnable {
    // Selects which branch run() takes.
    public final int variant;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState processState;

    public GaugeManagerTask(GaugeManager gaugeManager, String str, ApplicationProcessState applicationProcessState, int i) {
        this.variant = i;
        this.gaugeManager = gaugeManager;
        this.sessionId = str;
        this.processState = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // Variant 0 calls d, and any other value calls a. Both get the same three arguments in
            // the same order.
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.processState);
                return;
        }
    }
}
