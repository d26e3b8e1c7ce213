/*
 * Passes an index byte array and a path map to DeepLinkDispatch's BaseRegistry, adding nothing
 * else.
 */
package au.com.zenroto.android.feature.atl;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AtlDeepLinkModuleRegistry extends BaseRegistry {
  public AtlDeepLinkModuleRegistry(byte[] indexes, String[] pathMap) {
    super(indexes, pathMap);
  }
}
