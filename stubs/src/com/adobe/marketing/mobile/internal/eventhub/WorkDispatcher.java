// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A serial work queue of the hub or of an extension.
package com.adobe.marketing.mobile.internal.eventhub;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkDispatcher {

  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  /** Queues a task. */
  public void offer(Runnable task) {
    executor.execute(task);
  }

  /** Shuts the queue down. */
  public void shutdown() {
    executor.shutdown();
  }

  /** Starts the queue: it runs from the start. */
  public void start() {
  }
}
