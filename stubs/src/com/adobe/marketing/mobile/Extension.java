// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The base of the platform's extensions; none of them does anything here.
package com.adobe.marketing.mobile;

public class Extension {

  /** Called when the extension is unregistered. */
  public void onUnregistered() {
  }
}
