/*
 * Sets the receiver's only dependency, its GeoFenceManager, from the scope; when
 * GeoFenceManager__Factory builds it, that manager is a root-scope singleton.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class GeoFenceOnBootCompleteReceiver__MemberInjector implements MemberInjector<GeoFenceOnBootCompleteReceiver> {
  @Override
  public void inject(GeoFenceOnBootCompleteReceiver target, Scope scope) {
    target.geoFenceManager = (au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager) scope.getInstance(au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager.class);
  }
}
