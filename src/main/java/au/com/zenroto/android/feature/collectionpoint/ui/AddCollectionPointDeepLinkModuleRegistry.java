/*
 * Registers this module's deep links with DeepLinkDispatch by passing the encoded URI bytes and
 * target class names straight to BaseRegistry.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AddCollectionPointDeepLinkModuleRegistry extends BaseRegistry {

    public AddCollectionPointDeepLinkModuleRegistry(byte[] deepLinkUriBytes, String[] deepLinkClasses) {
        super(deepLinkUriBytes, deepLinkClasses);
    }
}
