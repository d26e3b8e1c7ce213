/*
 * Passes the given byte and string arrays straight to BaseRegistry and adds nothing of its own.
 */
package au.com.zenroto.android.feature.atl.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class VelveRixDeepLinkModuleRegistry extends BaseRegistry {
  public VelveRixDeepLinkModuleRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
