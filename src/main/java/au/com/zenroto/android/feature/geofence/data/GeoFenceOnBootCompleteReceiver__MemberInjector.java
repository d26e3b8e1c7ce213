/*
 * Sets the one dependency of GeoFenceOnBootCompleteReceiver, its GeoFenceManager, by fetching it
 * from the supplied scope.
 */
package au.com.zenroto.android.feature.geofence.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceOnBootCompleteReceiver__MemberInjector implements MemberInjector<GeoFenceOnBootCompleteReceiver> {
  @Override
  public void inject(GeoFenceOnBootCompleteReceiver target, Scope scope) {
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
  }
}
