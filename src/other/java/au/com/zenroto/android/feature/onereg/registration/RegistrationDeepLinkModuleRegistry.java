/*
 * Deep link registry for the registration module; it passes the encoded URI list and the matching
 * target names unchanged to BaseRegistry.
 */
package au.com.zenroto.android.feature.onereg.registration;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RegistrationDeepLinkModuleRegistry extends BaseRegistry {
  public RegistrationDeepLinkModuleRegistry(byte[] uri_list, String[] target_list) {
    super(uri_list, target_list);
  }
}
