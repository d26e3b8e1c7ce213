// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// One stored hit of a PersistentHitQueue.
package com.adobe.marketing.mobile.services;

public final class DataEntity {

  private final String data;

  public DataEntity(String data) {
    this.data = data;
  }

  public String getData() {
    return data;
  }
}
