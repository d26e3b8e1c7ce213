// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Events dispatched are written to the log (tag AdobeMobileCore) and go nowhere else.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class MobileCore {

  private MobileCore() {
  }

  public static void setApplication(Application application) {
  }

  public static void dispatchEvent(Event event) {
    Log.i("AdobeMobileCore", "dispatchEvent " + event);
  }

  public static void lifecycleStart(Map<String, String> additionalContextData) {
  }

  public static void lifecyclePause() {
  }
}
