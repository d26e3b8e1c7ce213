// Stand-in for RxWear (com.patloew.rxwear, not served here). A watch is a device that is not
// rebuilt: data put for the watch is taken as accepted and handed back as the stored item, and
// nothing is sent anywhere. Members carry the names the app calls.
package com.patloew.rxwear;

import android.content.Context;

public class RxWear {

  /** The data layer. */
  public final Data b = new Data();
  /** The message layer. */
  public final Message c = new Message();

  public RxWear(Context context) {
  }
}
