/*
 * Creates a NotificationPermissionsHelper by taking a NotificationManagerCompat and a Context from
 * the requesting scope and passing them to its constructor. No member injector runs, so the helper
 * gets its dependencies only through that constructor. Every flag is false, so Toothpick builds a
 * new helper on each request and ties it to no particular scope.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPermissionsHelper__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPermissionsHelper> {

  @Override public au.com.zenroto.android.feature.notificationpreference.ui.NotificationPermissionsHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotificationManagerCompat notificationManagerCompat = targetScope.getInstance(NotificationManagerCompat.class);
    // The Context is whatever the resolving scope binds for Context.class.
    Context context = targetScope.getInstance(Context.class);
    return new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPermissionsHelper(notificationManagerCompat, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope means lookups follow whichever scope asked, not the root.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
