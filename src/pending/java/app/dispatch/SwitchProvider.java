/*
 * Supplies values on demand, choosing by kind: 1 a new single-thread scheduled executor, 2 and 3
 * GaugeManager values, 5 an empty set, and 0, 4 or any other value null.
 */
package app.dispatch;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class SwitchProvider implements Provider {
    public final int kind;

    public SwitchProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            // Reading this static field initializes FirebaseMessaging's class if that has not yet
            // happened; the value itself is discarded.
            case 0: Store store = FirebaseMessaging.l;
                return null;
            // Each get call creates a fresh executor, so repeated calls never share a thread.
            case 1: return Executors.newSingleThreadScheduledExecutor();
            case 2: Object providedValue = GaugeManager.c(); return providedValue;
            case 3: Object gaugeValue = GaugeManager.b(); return gaugeValue;
            case 4: Clock clock = RemoteConfigComponent.j_3;
                return null;
            // Collections.emptySet is immutable, so a caller cannot add to the set it receives.
            case 5: Object emptySet = Collections.emptySet(); return emptySet;
            default: return null;
        }
    }
}
