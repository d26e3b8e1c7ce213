// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Holds a registered extension and its work queue.
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.Extension;

public final class ExtensionContainer {

  /** The extension, once made. */
  public volatile Extension extension;
  /** Its work queue. */
  public final WorkDispatcher eventProcessor = new WorkDispatcher();

  public ExtensionContainer(Extension extension) {
    this.extension = extension;
  }

  /** Drops the extension. */
  public void shutdown() {
    extension = null;
    eventProcessor.shutdown();
  }
}
