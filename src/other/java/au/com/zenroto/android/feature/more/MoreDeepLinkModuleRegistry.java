/*
 * Deep-link registry for this module; the constructor passes the index bytes and keys to
 * BaseRegistry unchanged.
 */
package au.com.zenroto.android.feature.more;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MoreDeepLinkModuleRegistry extends BaseRegistry {

    public MoreDeepLinkModuleRegistry(byte[] indexes, String[] keys) {
        super(indexes, keys);
    }

}
