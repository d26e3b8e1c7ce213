/*
 * Holds this module's deep-link match data, passing the mode bytes and host list straight to
 * BaseRegistry.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class WebBrowserDeepLinkModuleRegistry extends BaseRegistry {
    public WebBrowserDeepLinkModuleRegistry(byte[] mode, String[] hosts) {
        super(mode, hosts);
    }
}
