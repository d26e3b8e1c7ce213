/*
 * Turns each breadcrumb message into a CrashlyticsLogTask for the core. Each task carries a
 * millisecond offset and is handed to o.a.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
    public final CrashlyticsCore core;

    public CrashlyticsBreadcrumbHandler(CrashlyticsCore core) {
        this.core = core;
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
    public final void a(String message) {
        CrashlyticsCore crashlyticsCore = this.core;
        crashlyticsCore.getClass();
        // time elapsed since the core's start time
        long currentTimeMillis = System.currentTimeMillis() - crashlyticsCore.d;
        // For example, with d at 1,000 and the clock at 4,500, the task carries 3,500. The offset
        // is fixed now, not when the task runs.
        crashlyticsCore.o.a.a(new CrashlyticsLogTask(crashlyticsCore, currentTimeMillis, message));
    }
}
