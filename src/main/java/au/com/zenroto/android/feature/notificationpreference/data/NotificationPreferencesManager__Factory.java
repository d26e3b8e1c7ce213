/*
 * Builds NotificationPreferencesManager objects for Toothpick. createInstance resolves the target
 * scope, calls the no-argument constructor, and hands the new object to the member injector to
 * fill its fields. getTargetScope always returns the root scope, so dependencies come from the
 * root whatever scope made the request. The singleton flag tells Toothpick to keep one manager
 * there.
 */
package au.com.zenroto.android.feature.notificationpreference.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferencesManager__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager> {

  /**
   * One injector is created with the factory and reused on every createInstance call.
   */
  private MemberInjector<au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager> memberInjector =
      new au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager notificationPreferencesManager = new au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager();
    // Injection uses targetScope rather than the caller's scope, so api, credentialStore and
    // appConfigManager are resolved from the root.
    memberInjector.inject(notificationPreferencesManager, targetScope);
    return notificationPreferencesManager;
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
