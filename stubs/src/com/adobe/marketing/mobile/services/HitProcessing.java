// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Sends the hits of a PersistentHitQueue.
package com.adobe.marketing.mobile.services;

public interface HitProcessing {

  /** Sends the hit; the response goes to callback. */
  void processHit(DataEntity entity, NetworkCallback callback);

  /** Keeps the hit for a later retry. */
  void retryInterval(DataEntity entity);
}
