/*
 * Builds GeoFenceNotification objects for the Toothpick injector. createInstance resolves the root
 * scope, constructs the object with its no-argument constructor and hands it to
 * GeoFenceNotification__MemberInjector to fill its fields. The flag methods report the class as
 * scoped and singleton, so Toothpick can keep one instance at the root scope.
 */
package au.com.zenroto.android.feature.smartnotification.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceNotification__Factory implements Factory<GeoFenceNotification> {
  private MemberInjector<GeoFenceNotification> memberInjector =
      new GeoFenceNotification__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @SuppressWarnings("unchecked")
  @Override public GeoFenceNotification createInstance(Scope scope) {
    // The dependencies always come from the root scope, so bindings made only in a child scope
    // that asked for the object are never used.
    Scope targetScope = getTargetScope(scope);
    GeoFenceNotification geoFenceNotification = new GeoFenceNotification();
    memberInjector.inject(geoFenceNotification, targetScope);
    return geoFenceNotification;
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
