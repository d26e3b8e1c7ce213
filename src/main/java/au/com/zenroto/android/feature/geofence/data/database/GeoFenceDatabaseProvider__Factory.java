/*
 * Creates the GeoFenceDatabaseProvider for Toothpick by constructing it and then injecting its
 * context field. It declares singleton and scope annotations and no releasable ones.
 */
package au.com.zenroto.android.feature.geofence.data.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceDatabaseProvider__Factory implements Factory<GeoFenceDatabaseProvider> {
  private MemberInjector<GeoFenceDatabaseProvider> memberInjector = new GeoFenceDatabaseProvider__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope is used no matter which scope asks, so the Context handed to the provider is
    // always the root-scope binding.
    return scope.getRootScope();
  }

  @Override
  public GeoFenceDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceDatabaseProvider geoFenceDatabaseProvider = new GeoFenceDatabaseProvider();
    memberInjector.inject(geoFenceDatabaseProvider, targetScope);
    return geoFenceDatabaseProvider;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
