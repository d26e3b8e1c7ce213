// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// a fence is only its description.
package com.google.android.gms.awareness.fence;

import java.util.Arrays;

public class AwarenessFence {

  private final String description;

  AwarenessFence(String description) {
    this.description = description;
  }

  /** True when all the fences are. */
  public static AwarenessFence and(AwarenessFence... fences) {
    return new AwarenessFence("and" + Arrays.toString(fences));
  }

  @Override
  public String toString() {
    return description;
  }
}
