/*
 * Gives a GeoFenceLocationProviderChangedReceiver its two dependencies, the GeoFenceManager and
 * the platform LocationManager, each fetched from the supplied scope and written straight into its
 * fields.
 */
package au.com.zenroto.android.feature.geofence.data;

import android.location.LocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceLocationProviderChangedReceiver__MemberInjector implements MemberInjector<GeoFenceLocationProviderChangedReceiver> {
  @Override
  public void inject(GeoFenceLocationProviderChangedReceiver target, Scope scope) {
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
    target.locationManager = scope.getInstance(LocationManager.class);
  }
}
