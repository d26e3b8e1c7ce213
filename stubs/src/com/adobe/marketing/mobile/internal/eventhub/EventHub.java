// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The hub that passes events between extensions; with no extensions here, events stop at it.
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.Event;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventHub {

  /** The one hub. */
  public static final EventHub shared = new EventHub();

  /** Runs the hub's scheduled work (response timeouts). */
  public final Lazy<ScheduledExecutorService> scheduledExecutor =
      LazyKt.lazy(Executors::newSingleThreadScheduledExecutor);
  /** The registered extensions by class name. */
  public final ConcurrentHashMap<String, ExtensionContainer> registeredExtensions = new ConcurrentHashMap<>();
  /** Callers waiting for a response event. */
  public final ConcurrentLinkedQueue<ResponseListenerContainer> responseEventListeners = new ConcurrentLinkedQueue<>();
  /** True once started. */
  public volatile boolean hubStarted;
  /** The hub's own work queue. */
  public final WorkDispatcher eventDispatcher = new WorkDispatcher();
  /** The wrapper type the SDK runs under. */
  public volatile Object _wrapperType;

  /** Dispatches an event: logged, and passed to no extension. */
  public void dispatch(Event event) {
    com.adobe.marketing.mobile.MobileCore.dispatchEvent(event);
  }

  /** Runs a task on the hub's work queue. */
  public void executeCompletionHandler(Runnable task) {
    eventDispatcher.offer(task);
  }

  /** Shares the hub's state with the extensions: there are none. */
  public void shareEventHubSharedState() {
  }
}
