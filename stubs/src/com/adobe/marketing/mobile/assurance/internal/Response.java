// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A success or failure of an Assurance request.
package com.adobe.marketing.mobile.assurance.internal;

public abstract class Response {

  private Response() {
  }

  public static final class Success extends Response {
    public final Object data;

    public Success(Object data) {
      this.data = data;
    }
  }

  public static final class Failure extends Response {
    public final Object error;

    public Failure(Object error) {
      this.error = error;
    }
  }
}
