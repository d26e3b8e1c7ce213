// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The outcome of a rules download.
package com.adobe.marketing.mobile.launch.rulesengine.download;

public final class RulesLoadResult {

  public enum Reason {
    NO_DATA,
    NOT_MODIFIED
  }

  private final String data;
  private final Reason reason;

  public RulesLoadResult(String data, Reason reason) {
    this.data = data;
    this.reason = reason;
  }

  public String getData() {
    return data;
  }

  public Reason getReason() {
    return reason;
  }
}
