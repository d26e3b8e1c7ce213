// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Receives the response of a network request (null when there is no connection).
package com.adobe.marketing.mobile.services;

public interface NetworkCallback {

  void call(HttpConnecting connection);
}
