/*
 * Builds GeoFenceWearNotification objects for Toothpick. createInstance switches to the root
 * scope, constructs the object with its no-argument constructor and lets
 * GeoFenceWearNotification__MemberInjector set its fields. The scope and singleton flags are true,
 * so Toothpick can keep the single instance it makes at the root scope.
 */
package au.com.zenroto.android.feature.smartnotification.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceWearNotification__Factory implements Factory<GeoFenceWearNotification> {
  private MemberInjector<GeoFenceWearNotification> memberInjector =
      new GeoFenceWearNotification__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @SuppressWarnings("unchecked")
  @Override public GeoFenceWearNotification createInstance(Scope scope) {
    // Using the root scope here means every requester shares the same dependencies, whichever
    // child scope made the request.
    Scope targetScope = getTargetScope(scope);
    GeoFenceWearNotification geoFenceWearNotification = new GeoFenceWearNotification();
    memberInjector.inject(geoFenceWearNotification, targetScope);
    return geoFenceWearNotification;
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
