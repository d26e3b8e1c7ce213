/*
 * Thin static helpers for loading code through a child-first class loader and for answering a Safe
 * Browsing hit with the interstitial warning page.
 */
package platform.compat;

import android.webkit.SafeBrowsingResponse;

import dalvik.system.DelegateLastClassLoader;

public final class WebViewUtils {
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
        // The argument order flips here: the platform constructor takes the dex path first, then
        // the parent.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void emptyStub() {
    }

    public static void showInterstitialWarning(SafeBrowsingResponse response) {
        response.showInterstitial(true);
    }
}
