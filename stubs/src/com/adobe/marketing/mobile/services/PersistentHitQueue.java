// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A queue of hits sent one at a time by its HitProcessing.
package com.adobe.marketing.mobile.services;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class PersistentHitQueue {

  /** The waiting hits. */
  public final Queue<DataEntity> queue = new ConcurrentLinkedQueue<>();
  /** Sends them. */
  public final HitProcessing processor;
  /** Runs the sending. */
  public final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
  /** True while a hit is being sent. */
  public final AtomicBoolean isTaskScheduled = new AtomicBoolean();

  public PersistentHitQueue(HitProcessing processing) {
    processor = processing;
  }

  /** Sends the next hit: nothing here takes hits, so the queue stays as it is. */
  public void processNextHit() {
  }
}
