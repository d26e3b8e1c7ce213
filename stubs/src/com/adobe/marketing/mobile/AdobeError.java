// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A failure handed to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

public final class AdobeError {

  /** The error's name. */
  public final String errorName;
  /** The error's code. */
  public final String errorCode;

  public AdobeError(String name, String code) {
    errorName = name;
    errorCode = code;
  }
}
