/*
 * Sets the geoFenceManager and locationManager fields of a GeoFenceLocationProviderChangedReceiver
 * from the scope its factory passes, which is the requesting scope itself.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import android.location.LocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceLocationProviderChangedReceiver__MemberInjector implements MemberInjector<GeoFenceLocationProviderChangedReceiver> {
  @Override public void inject(GeoFenceLocationProviderChangedReceiver target, Scope scope) {
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
    target.locationManager = scope.getInstance(LocationManager.class);
  }
}
