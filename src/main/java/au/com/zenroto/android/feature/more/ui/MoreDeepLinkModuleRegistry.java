/*
 * Passes the path type bytes and path strings straight to BaseRegistry and adds nothing of its
 * own.
 */
package au.com.zenroto.android.feature.more.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MoreDeepLinkModuleRegistry extends BaseRegistry {
  public MoreDeepLinkModuleRegistry(byte[] pathTypes, String[] paths) {
    super(pathTypes, paths);
  }
}
