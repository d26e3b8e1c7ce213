// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The identity service: with no Experience Cloud here, there is no visitor id to hand out and
// nothing to add to a URL.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.Map;

public final class Identity {

  private Identity() {
  }

  /**
   * An identity request: the response event goes to responseHandler. For a
   * URL ("baseurl" in the data) it holds the URL unchanged as "updatedurl"; otherwise it holds no
   * visitor id.
   */
  public static void createIdentityRequestWithCallbacks(Map<String, Object> eventData, AdobeCallback<?> callback,
      AdobeCallback<? super Event> responseHandler) {
    Map<String, Object> response = eventData != null && eventData.containsKey("baseurl")
        ? Collections.singletonMap("updatedurl", eventData.get("baseurl"))
        : Collections.<String, Object>emptyMap();
    responseHandler.call(new Event.Builder("Identity Response", "com.adobe.eventType.identity",
        "com.adobe.eventSource.responseIdentity").setEventData(response).build());
  }
}
