// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Receives the answer of the event history.
package com.adobe.marketing.mobile;

public interface EventHistoryResultHandler<T> {

  void call(T result);
}
