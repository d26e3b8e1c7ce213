/*
 * File name filters for Crashlytics report persistence, chosen by kind. Kind 0 accepts names
 * starting with aqs., and kind 1 accepts any name starting with event. Other kinds accept event
 * names except those ending in an underscore.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    // selects which file name pattern is accepted
    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.kind) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                Charset charset = CrashlyticsReportPersistence.e;
                return name.startsWith("event");
            default:
                Charset charset2 = CrashlyticsReportPersistence.e;
                // For example, event01 passes here, but event01_ is rejected here even though kind
                // 1 accepts it.
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
