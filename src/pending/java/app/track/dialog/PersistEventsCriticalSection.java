/*
 * Critical section for the datatransport SynchronizationGuard. It passes the stored events to the
 * uploader's event store, then passes a computed time value for the stored context. It returns
 * null, so the guard's caller gets no result.
 */
package app.track.dialog;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PersistEventsCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext context;
    public final long nextCallTime;

    public PersistEventsCriticalSection(Uploader uploader, Iterable iterable, TransportContext transportContext, long nextCallTime) {
        this.uploader = uploader;
        this.events = iterable;
        this.context = transportContext;
        this.nextCallTime = nextCallTime;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        EventStore eventStore = uploader.c;
        Iterable iterable = this.events;
        TransportContext transportContext = this.context;
        // The events go to the store first. Both calls use the same store reference, read once
        // from the uploader.
        eventStore.N0(iterable);
        // The time passed is uploader.g.a() plus nextCallTime. For example, 1000 plus 500 gives
        // 1500.
        eventStore.q0(uploader.g.a() + this.nextCallTime, transportContext);
        return null;
    }
}
