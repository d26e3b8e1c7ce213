/*
 * Deep link registry that passes its encoded route bytes and index strings unchanged to
 * DeepLinkDispatch's BaseRegistry.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class WebBrowserDeepLinkModuleRegistry extends BaseRegistry {
  public WebBrowserDeepLinkModuleRegistry(byte[] registry, String[] indices) {
    super(registry, indices);
  }
}
