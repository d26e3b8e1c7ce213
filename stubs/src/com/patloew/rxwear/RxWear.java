// Stand-in for RxWear (com.patloew.rxwear, not served here). A watch is a device that is not
// rebuilt: data put for the watch is taken as accepted and handed back as the stored item, and
// nothing is sent anywhere.
package com.patloew.rxwear;

import android.content.Context;

public class RxWear {

  private final Data data = new Data();
  private final Message message = new Message();

  /**
   * The context is ignored; nothing connects to Google Play services.
   */
  public RxWear(Context context) {
  }

  /** The data layer. */
  public Data data() {
    return data;
  }

  /** The message layer. */
  public Message message() {
    return message;
  }
}
