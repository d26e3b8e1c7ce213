// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A caller waiting for the response to one event, with its timeout.
package com.adobe.marketing.mobile.internal.eventhub;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.Event;

import java.util.concurrent.ScheduledFuture;

public final class ResponseListenerContainer {

  /** The id of the event answered. */
  public final String triggerEventId;
  /** The timeout. */
  public final ScheduledFuture<?> timeoutTask;
  /** The caller. */
  public final AdobeCallbackWithError<Event> listener;

  public ResponseListenerContainer(String triggerEventId, ScheduledFuture<?> timeout,
      AdobeCallbackWithError<Event> listener) {
    this.triggerEventId = triggerEventId;
    timeoutTask = timeout;
    this.listener = listener;
  }
}
