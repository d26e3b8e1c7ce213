// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// the entry point to the fence client.
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {

  private Awareness() {
  }

  public static FenceClient getFenceClient(Context context) {
    return new FenceClient(context);
  }
}
