/*
 * Deep-link registry for the verify-email module that passes its encoded match tables unchanged to
 * BaseRegistry.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class VerifyEmailDeepLinkModuleRegistry extends BaseRegistry {
  public VerifyEmailDeepLinkModuleRegistry(byte[] deeplinkBitSet, String[] pathSegmentsBitSet) {
    super(deeplinkBitSet, pathSegmentsBitSet);
  }
}
