/*
 * Builds a new APPermissionHelper by constructor injection. It pulls an Activity and a
 * NotificationManagerCompat from the requesting scope and passes them to the constructor in that
 * order. Every annotation flag is false and getTargetScope returns the scope unchanged, so no
 * scope or singleton binding is declared.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class APPermissionHelper__Factory implements Factory<au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper> {

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation, so the helper is not tied to any particular scope.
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
  public au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Both values must be bound in the requesting scope or its parents; the Activity in particular
    // ties creation to a scope that knows its activity.
    Activity activity = scope.getInstance(android.app.Activity.class);
    NotificationManagerCompat notificationManagerCompat = scope.getInstance(androidx.core.app.NotificationManagerCompat.class);
    return new au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper(
        activity,
        notificationManagerCompat
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
