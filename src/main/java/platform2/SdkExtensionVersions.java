/*
 * Thin static wrappers over Android platform APIs. They look up SdkExtensions versions for the R,
 * S and AD_SERVICES extensions and read an ActivityManager's historical process exit reasons.
 */
package platform2;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public final class SdkExtensionVersions {
    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package name means the calling app's own package, pid 0 matches any process, and
        // maxNum 0 asks for every available record.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int getLatestExtensionVersion() {
        // Unlike the two lookups above, this one passes the AD_SERVICES extension constant rather
        // than a platform release code.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
