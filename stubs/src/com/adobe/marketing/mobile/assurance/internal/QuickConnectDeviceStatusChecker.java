// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// An Assurance quick-connect request, whose result goes to its listener.
package com.adobe.marketing.mobile.assurance.internal;

import com.adobe.marketing.mobile.AdobeCallback;

public final class QuickConnectDeviceStatusChecker {

  /** Receives the Response. */
  public final AdobeCallback<Response> callback;

  public QuickConnectDeviceStatusChecker(AdobeCallback<Response> listener) {
    callback = listener;
  }
}
