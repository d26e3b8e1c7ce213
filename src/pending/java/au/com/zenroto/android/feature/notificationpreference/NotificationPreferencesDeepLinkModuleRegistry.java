/*
 * Passes an index byte array and legacy pattern strings straight to DeepLinkDispatch's
 * BaseRegistry constructor, adding no behaviour of its own.
 */
package au.com.zenroto.android.feature.notificationpreference;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class NotificationPreferencesDeepLinkModuleRegistry extends BaseRegistry {
    public NotificationPreferencesDeepLinkModuleRegistry(byte[] indexArray, String[] legacyPatterns) {
        super(indexArray, legacyPatterns);
    }
}
