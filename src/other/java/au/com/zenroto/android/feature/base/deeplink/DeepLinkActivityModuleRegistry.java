/*
 * Registry that passes its raw bytes and path strings unchanged to BaseRegistry, which does the
 * deep link matching.
 */
package au.com.zenroto.android.feature.base.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeepLinkActivityModuleRegistry extends BaseRegistry {
    public DeepLinkActivityModuleRegistry(byte[] raw, String[] paths) {
        super(raw, paths);
    }
}
