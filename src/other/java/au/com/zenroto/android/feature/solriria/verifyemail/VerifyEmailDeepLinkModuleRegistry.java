/*
 * Registers the verify-email deep links with DeepLinkDispatch by passing the introspection bytes
 * and intent filter actions straight to BaseRegistry.
 */
package au.com.zenroto.android.feature.solriria.verifyemail;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class VerifyEmailDeepLinkModuleRegistry extends BaseRegistry {
  public VerifyEmailDeepLinkModuleRegistry(byte[] parameterIntrospection,
      String[] deepLinkIntentFilterActions) {
    super(parameterIntrospection, deepLinkIntentFilterActions);
  }
}
