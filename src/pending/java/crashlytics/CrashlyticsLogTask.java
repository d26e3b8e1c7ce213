/*
 * The second stage of a breadcrumb log. When run, it passes the precomputed offset and the message
 * to o.b as an e task for the same core.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.e;

public final class CrashlyticsLogTask implements Runnable {
    public final long elapsedMillis;
    public final String message;
    public final CrashlyticsCore core;

    public CrashlyticsLogTask(CrashlyticsCore core, long elapsedMillis, String message) {
        this.core = core;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CrashlyticsCore crashlyticsCore = this.core;
        crashlyticsCore.o.b.a(new e(crashlyticsCore, this.elapsedMillis, this.message));
    }
}
