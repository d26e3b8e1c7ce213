/*
 * A DeepLinkDispatch registry that hands its byte array of bundle URIs and its array of bundle
 * names straight to BaseRegistry.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MyAccountDeepLinkModuleRegistry extends BaseRegistry {

    public MyAccountDeepLinkModuleRegistry(byte[] bundlesUris, String[] bundles) {
        super(bundlesUris, bundles);
    }
}
