// Stand-in for RxWear's message layer (com.patloew.rxwear, not served here): a data map to send
// to the watch, which the app only fills.
package com.patloew.rxwear;

import com.google.android.gms.wearable.DataMap;

public class Message {

  public static class SendDataMap {
    /** The data map to send. */
    public final DataMap a = new DataMap();
  }
}
