// Stand-in for RxWear (com.patloew.rxwear, not served here). A watch is a device that is not
// rebuilt: data put for the watch is taken as accepted and handed back as the stored item, and
// nothing is sent anywhere.
package com.patloew.rxwear;

import android.content.Context;

public class RxWear {

  /** The data layer. */
  public final Data data = new Data();
  /** The message layer. */
  public final Message message = new Message();

  public RxWear(Context context) {
  }
}
