/*
 * Builds NotificationPreferencesManager instances for Toothpick: createInstance resolves the
 * target scope, calls the no-argument constructor, then hands the object to the member injector so
 * its fields are filled from that scope. The scope and singleton flags both return true, which
 * tells Toothpick to keep one instance rather than build one per request.
 */
package au.com.zenroto.android.feature.notificationpreference.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationPreferencesManager__Factory implements Factory<NotificationPreferencesManager> {
  private MemberInjector<NotificationPreferencesManager> memberInjector = new NotificationPreferencesManager__MemberInjector();

  @Override
  public NotificationPreferencesManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationPreferencesManager notificationPreferencesManager = new NotificationPreferencesManager();
    memberInjector.inject(notificationPreferencesManager, targetScope);
    return notificationPreferencesManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies always come from the root scope, even when the request arrives from a child
    // scope, so the single instance is shared across the app.
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
