// Stand-in for the DataDome bot-protection SDK (co.datadome.sdk, not served here), plain: no bot
// check runs, so no challenge and no cookie.
// Makes the SDK's builder for the app's client key.
package co.datadome.sdk;

import android.app.Application;
import android.util.Log;

public final class DataDomeSDK {

  private DataDomeSDK() {
  }

  public static Builder with(Application application, String clientKey, String appVersion) {
    return new Builder();
  }

  public static final class Builder {

    /** The DataDome cookie: none, as no check ran. */
    public String getCookie() {
      return null;
    }

    /** Reports an app event: written to the log (tag DataDome), sent nowhere. */
    public void logEvent(int eventId, String params, String source) {
      Log.i("DataDome", "logEvent " + eventId + " " + params + " " + source);
    }
  }
}
