/*
 * Registers this module's deep links by handing host bytes and schemes to BaseRegistry.
 */
package au.com.zenroto.android.feature.redirect;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RedirectDeepLinkModuleRegistry extends BaseRegistry {

    public RedirectDeepLinkModuleRegistry(byte[] hosts, String[] schemes) {
        super(hosts, schemes);
    }
}
