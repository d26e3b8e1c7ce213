package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds GeoFenceDatabaseProvider from the root scope, reported as a scoped singleton.
 */
public final class GeoFenceDatabaseProvider__Factory implements Factory<GeoFenceDatabaseProvider> {
  private MemberInjector<GeoFenceDatabaseProvider> memberInjector =
      new GeoFenceDatabaseProvider__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    // The root scope is always the target, regardless of the caller.
    return scope.getRootScope();
  }

  @SuppressWarnings("unchecked")
  @Override public GeoFenceDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceDatabaseProvider geoFenceDatabaseProvider = new GeoFenceDatabaseProvider();
    memberInjector.inject(geoFenceDatabaseProvider, targetScope);
    return geoFenceDatabaseProvider;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
