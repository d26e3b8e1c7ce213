/*
 * Creates OfflineLocalNotification for Toothpick and then injects its Context field. The true
 * scope and singleton flags, together with getTargetScope returning the root scope, make Toothpick
 * build the object in the root scope and reuse that one instance for later requests.
 */
package au.com.zenroto.android.feature.push.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineLocalNotification__Factory implements Factory<OfflineLocalNotification> {
  private MemberInjector<OfflineLocalNotification> memberInjector =
      new OfflineLocalNotification__MemberInjector();

  @Override
  public OfflineLocalNotification createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OfflineLocalNotification offlineLocalNotification = new OfflineLocalNotification();
    // The Context is resolved in the root scope, so a Context bound only in a child scope is not
    // the one this object receives.
    memberInjector.inject(offlineLocalNotification, targetScope);
    return offlineLocalNotification;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
