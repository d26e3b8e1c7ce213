// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// a fence's state as carried by the intent that FenceClient sends.
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public final class FenceState {

  public static final int UNKNOWN = 0;
  public static final int FALSE = 1;
  public static final int TRUE = 2;

  private static final String EXTRA_KEY = "com.google.android.gms.awareness.fence.FENCE_KEY";
  private static final String EXTRA_STATE = "com.google.android.gms.awareness.fence.FENCE_STATE";

  private final String fenceKey;
  private final int currentState;

  private FenceState(String fenceKey, int currentState) {
    this.fenceKey = fenceKey;
    this.currentState = currentState;
  }

  /** The state in a fence intent; UNKNOWN with no key when the intent carries none. */
  public static FenceState extract(Intent intent) {
    return new FenceState(intent.getStringExtra(EXTRA_KEY), intent.getIntExtra(EXTRA_STATE, UNKNOWN));
  }

  /** Writes a fence's state into an intent, as the device does when the state changes. */
  public static void put(Intent intent, String fenceKey, int state) {
    intent.putExtra(EXTRA_KEY, fenceKey).putExtra(EXTRA_STATE, state);
  }

  public String getFenceKey() {
    return fenceKey;
  }

  public int getCurrentState() {
    return currentState;
  }
}
