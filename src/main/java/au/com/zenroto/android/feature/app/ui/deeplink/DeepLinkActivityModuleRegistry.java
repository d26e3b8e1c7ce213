package au.com.zenroto.android.feature.app.ui.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry for App specific Deep Links Activities
 */
public final class DeepLinkActivityModuleRegistry extends BaseRegistry {

  /**
   * Passes the link table and its path strings unchanged to BaseRegistry.
   */
  public DeepLinkActivityModuleRegistry(byte[] data, String[] paths) {
    super(data, paths);
  }

}
