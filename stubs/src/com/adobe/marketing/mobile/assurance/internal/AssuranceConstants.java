// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Assurance's connection errors.
package com.adobe.marketing.mobile.assurance.internal;

public final class AssuranceConstants {

  private AssuranceConstants() {
  }

  public enum AssuranceConnectionError {
    UNEXPECTED_ERROR,
    CREATE_DEVICE_REQUEST_FAILED,
    DEVICE_STATUS_REQUEST_FAILED
  }
}
