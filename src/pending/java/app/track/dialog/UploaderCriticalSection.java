/*
 * Critical section that runs one of two event-store queries for a stored transport context. The
 * variant fixed at construction picks the query, and its result is returned to whoever executes
 * the section through the guard.
 */
package app.track.dialog;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int field;
    public final Uploader uploader;
    public final TransportContext context;

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, int variant) {
        this.field = variant;
        this.uploader = uploader;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.field) {
            case 0:
                return this.uploader.c.J0(this.context);
            // Any variant other than 0 uses the second query.
            default:
                return this.uploader.c.H(this.context);
        }
    }
}
