// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// What an extension may do with the platform: here, dispatching goes nowhere.
package com.adobe.marketing.mobile;

public class ExtensionApi {

  /** Dispatches an event: logged, and sent nowhere. */
  public void dispatch(Event event) {
    MobileCore.dispatchEvent(event);
  }
}
