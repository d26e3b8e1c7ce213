/*
 * A DeepLinkDispatch registry that passes its encoded mapping bytes and module base URIs straight
 * to BaseRegistry, adding no behaviour.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DispatchActivityDeepLinkModuleRegistry extends BaseRegistry {
  public DispatchActivityDeepLinkModuleRegistry(byte[] registeredDeepLinkMappings,
      String[] baseUrisOfDeepLinkModules) {
    super(registeredDeepLinkMappings, baseUrisOfDeepLinkModules);
  }
}
