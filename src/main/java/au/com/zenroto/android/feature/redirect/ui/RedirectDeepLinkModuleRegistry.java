/*
 * Passes the deep-link pattern bytes and matching class names straight to BaseRegistry and adds no
 * behaviour of its own.
 */
package au.com.zenroto.android.feature.redirect.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RedirectDeepLinkModuleRegistry extends BaseRegistry {
   public RedirectDeepLinkModuleRegistry(byte[] pattern, String[] classes) {
      super(pattern, classes);
   }
}
