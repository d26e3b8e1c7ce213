// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// fences on what the user is doing.
package com.google.android.gms.awareness.fence;

import java.util.Arrays;

public final class DetectedActivityFence {

  public static final int IN_VEHICLE = 0;

  private DetectedActivityFence() {
  }

  /** True while the user does one of these activities. */
  public static AwarenessFence during(int... activityTypes) {
    return new AwarenessFence("during" + Arrays.toString(activityTypes));
  }
}
