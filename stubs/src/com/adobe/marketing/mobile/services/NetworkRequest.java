// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A network request of the SDK.
package com.adobe.marketing.mobile.services;

public final class NetworkRequest {

  /** The URL. */
  public final String url;

  public NetworkRequest(String url) {
    this.url = url;
  }
}
