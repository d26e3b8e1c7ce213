/*
 * Registers delivery-preference deep links with DeepLinkDispatch by passing a path-depth table and
 * handler array to BaseRegistry.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryPreferenceDeepLinkModuleRegistry extends BaseRegistry {
    public DeliveryPreferenceDeepLinkModuleRegistry(byte[] uriPathDepths, String[] uriHandlersArray) {
        super(uriPathDepths, uriHandlersArray);
    }
}
