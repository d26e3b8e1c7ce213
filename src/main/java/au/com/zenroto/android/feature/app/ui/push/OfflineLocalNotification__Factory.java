/*
 * Provides OfflineLocalNotification as a root-scoped singleton. getTargetScope returns the root
 * scope, and both the scope and singleton flags are true, so Toothpick can keep and reuse a single
 * instance there. createInstance uses the no-argument constructor, then
 * OfflineLocalNotification__MemberInjector sets its Context from the root scope.
 */
package au.com.zenroto.android.feature.app.ui.push;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineLocalNotification__Factory implements Factory<OfflineLocalNotification> {
  private MemberInjector<OfflineLocalNotification> memberInjector = new OfflineLocalNotification__MemberInjector();

  @Override
  public OfflineLocalNotification createInstance(Scope scope) {
    OfflineLocalNotification offlineLocalNotification = new OfflineLocalNotification();
    // The root scope is used even when the request comes from a child scope, so the Context
    // injected is whatever the root binds.
    Scope toothpickParentScope = getTargetScope(scope);
    memberInjector.inject(offlineLocalNotification, toothpickParentScope);
    return offlineLocalNotification;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    // Returning true marks the object as a singleton, so later requests from any scope get the
    // instance cached in the root.
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
