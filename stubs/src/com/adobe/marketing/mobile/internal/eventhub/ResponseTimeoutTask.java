// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Tells a waiting caller that no response came in time.
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Event;

public final class ResponseTimeoutTask implements Runnable {

  private final EventHub hub;
  private final AdobeCallbackWithError<Event> listener;
  private final String triggerEventId;

  public ResponseTimeoutTask(EventHub hub, AdobeCallbackWithError<Event> listener, String triggerEventId) {
    this.hub = hub;
    this.listener = listener;
    this.triggerEventId = triggerEventId;
  }

  @Override
  public void run() {
    hub.responseEventListeners.removeIf(waiting -> waiting.triggerEventId.equals(triggerEventId));
    listener.fail(new AdobeError("callback.timeout", "1"));
  }
}
