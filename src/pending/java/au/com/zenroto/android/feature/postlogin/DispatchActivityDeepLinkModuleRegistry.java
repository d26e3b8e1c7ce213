/*
 * Wraps a deep-link match index and its path segment strings, and passes both straight to the
 * BaseRegistry of DeepLinkDispatch.
 */
package au.com.zenroto.android.feature.postlogin;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DispatchActivityDeepLinkModuleRegistry extends BaseRegistry {
  public DispatchActivityDeepLinkModuleRegistry(byte[] matchIndex, String[] pathSegments) {
    super(matchIndex, pathSegments);
  }
}
