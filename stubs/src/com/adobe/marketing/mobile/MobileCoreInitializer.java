// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Registers the extensions: they do nothing here, so registering completes at once.
package com.adobe.marketing.mobile;

import java.util.List;

public final class MobileCoreInitializer {

  /** The one initializer. */
  public static final MobileCoreInitializer h = new MobileCoreInitializer();

  private MobileCoreInitializer() {
  }

  /** Registers the extensions, under the name the app calls, then runs completion. */
  public void a(List<? extends Class<?>> extensions, Runnable completion) {
    completion.run();
  }
}
