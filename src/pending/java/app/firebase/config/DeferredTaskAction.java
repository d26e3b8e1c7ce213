/*
 * Carries one long and two Object values for three callback interfaces, and each method casts
 * target and payload in its own way. execute, as a SynchronizationGuard critical section, passes
 * uploader.c.q0 the TransportContext and a time of uploader.g.a() plus the stored value. handle
 * passes the values to the CrashlyticsNativeComponent from the provider. then forwards the
 * completed task to fetchIfCacheExpiredAndNotThrottled.
 */
package app.firebase.config;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DeferredTaskAction implements Continuation, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final long time;

    public final Object target;
    public final Object payload;

    public DeferredTaskAction(Uploader target, TransportContext event, long time) {
        this.target = target;
        this.payload = event;
        this.time = time;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) target;
        // The stored time is added as an offset; for example, g.a() returning 50000 with time 3000
        // gives 53000.
        long time = uploader.g.a() + this.time;
        uploader.c.q0(time, (TransportContext) payload);
        return null;
    }

    /**
     * handle reads target as a String and payload as a StaticSessionData, while then reads target
     * as a ConfigFetchHandler and payload as a HashMap.
     */
    public DeferredTaskAction(Object target, long time, Object payload) {
        this.target = target;
        this.time = time;
        this.payload = payload;
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) provider.get();
        long time = this.time;
        StaticSessionData payloadTemp = (StaticSessionData) payload;
        crashlyticsNativeComponent.c((String) target, time, payloadTemp);
    }

    @Override
    public Object then(Task task) {
        int[] constants = ConfigFetchHandler.k;
        return ((ConfigFetchHandler) target).fetchIfCacheExpiredAndNotThrottled(task, time, (HashMap) payload);
    }
}
