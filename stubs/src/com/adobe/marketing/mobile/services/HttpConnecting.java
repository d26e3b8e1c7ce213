// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// An open HTTP response.
package com.adobe.marketing.mobile.services;

import java.io.InputStream;

public interface HttpConnecting {

  InputStream getInputStream();

  int getResponseCode();

  String getResponsePropertyValue(String name);

  String getResponseMessage();

  void close();
}
