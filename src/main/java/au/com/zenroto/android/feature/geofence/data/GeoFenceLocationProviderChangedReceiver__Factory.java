/*
 * Builds GeoFenceLocationProviderChangedReceiver instances for Toothpick by calling the
 * no-argument constructor and then handing the object to its member injector. The target scope is
 * the scope passed in, and all five annotation flags return false, so this factory declares no
 * singleton, scope or releasable behaviour.
 */
package au.com.zenroto.android.feature.geofence.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceLocationProviderChangedReceiver__Factory implements Factory<GeoFenceLocationProviderChangedReceiver> {
  private MemberInjector<GeoFenceLocationProviderChangedReceiver> memberInjector = new GeoFenceLocationProviderChangedReceiver__MemberInjector();

  @Override
  public GeoFenceLocationProviderChangedReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceLocationProviderChangedReceiver geoFenceLocationProviderChangedReceiver = new GeoFenceLocationProviderChangedReceiver();
    // The constructor has already run by this point, so no dependency is available to code inside
    // it.
    memberInjector.inject(geoFenceLocationProviderChangedReceiver, targetScope);
    return geoFenceLocationProviderChangedReceiver;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
