// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// location fences.
package com.google.android.gms.awareness.fence;

public final class LocationFence {

  private LocationFence() {
  }

  /** True as the device enters the circle. */
  public static AwarenessFence entering(double latitude, double longitude, double radius) {
    return new AwarenessFence("entering(" + latitude + ", " + longitude + ", " + radius + ")");
  }
}
