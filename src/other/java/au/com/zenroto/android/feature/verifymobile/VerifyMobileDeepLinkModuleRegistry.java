/*
 * Registers this module's deep links with the deeplinkdispatch library by passing the raw link
 * table and the forwarder class names straight to BaseRegistry.
 */
package au.com.zenroto.android.feature.verifymobile;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class VerifyMobileDeepLinkModuleRegistry extends BaseRegistry {

    public VerifyMobileDeepLinkModuleRegistry(final byte[] rawDeepLinks, final String[] forwarderViperClassNames) {
        super(rawDeepLinks, forwarderViperClassNames);
    }

}
