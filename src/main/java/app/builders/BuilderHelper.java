/*
 * Static helpers that each apply one setter to an Android builder passed in: a job trace tag, or
 * bounds-for-width turned off for a text layout.
 */
package app.builders;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public final class BuilderHelper {

    public static void applyTraceTag(JobInfo.Builder builder, String className) {
        builder.setTraceTag(className);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
