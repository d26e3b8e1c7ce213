/*
 * Builds a NotificationPermissionsHelper from a NotificationManagerCompat and a Context, both
 * resolved by class from the given Toothpick scope. Every annotation flag returns false, so the
 * factory declares no singleton or scope.
 */
package au.com.zenroto.android.feature.notificationpreference;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationPermissionsHelper__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.NotificationPermissionsHelper> {
  @Override public au.com.zenroto.android.feature.notificationpreference.NotificationPermissionsHelper createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    // The scope must provide a NotificationManagerCompat binding, since this factory does not
    // create one.
    androidx.core.app.NotificationManagerCompat notificationManager = toothpick_scope.getInstance(androidx.core.app.NotificationManagerCompat.class);

    // The Context comes from whatever Context binding the scope holds; the parameter name
    // appContext implies nothing about which Context that is.
    android.content.Context appContext = toothpick_scope.getInstance(android.content.Context.class);

    // The notification manager comes first and the context second, matching the constructor.
    return new au.com.zenroto.android.feature.notificationpreference.NotificationPermissionsHelper(notificationManager, appContext);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
