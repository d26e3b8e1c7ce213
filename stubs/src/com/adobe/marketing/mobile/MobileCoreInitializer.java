// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Registers the extensions: they do nothing here, so registering completes at once.
package com.adobe.marketing.mobile;

import java.util.List;

public final class MobileCoreInitializer {

  /** The one initializer. */
  public static final MobileCoreInitializer INSTANCE = new MobileCoreInitializer();

  private MobileCoreInitializer() {
  }

  /** Registers the extensions, then runs completion. */
  public void registerExtensions(List<? extends Class<?>> extensions, Runnable completion) {
    completion.run();
  }
}
