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
  public static final EventHub l = new EventHub();

  /** Runs the hub's scheduled work (response timeouts). */
  public final Lazy<ScheduledExecutorService> a =
      LazyKt.lazy(Executors::newSingleThreadScheduledExecutor);
  /** The registered extensions by class name. */
  public final ConcurrentHashMap<String, ExtensionContainer> c_2 = new ConcurrentHashMap<>();
  /** Callers waiting for a response event. */
  public final ConcurrentLinkedQueue<ResponseListenerContainer> d = new ConcurrentLinkedQueue<>();
  /** True once started. */
  public volatile boolean h;
  /** The hub's own work queue. */
  public final WorkDispatcher i = new WorkDispatcher();
  /** The hub's version of the registered extensions' shared state. */
  public volatile Object k;

  /** Dispatches an event: logged, and passed to no extension. */
  public void c(Event event) {
    com.adobe.marketing.mobile.MobileCore.dispatchEvent(event);
  }

  /** Runs a task on the hub's work queue. */
  public void e(Runnable task) {
    i.a(task);
  }

  /** Shares the hub's state with the extensions: there are none. */
  public void n() {
  }
}
