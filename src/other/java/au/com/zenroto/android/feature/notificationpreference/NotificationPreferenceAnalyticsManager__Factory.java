/*
 * Builds a NotificationPreferenceAnalyticsManager. It resolves an error tracker, an analytics
 * manager and a Context from the Toothpick scope and passes them to the constructor in a different
 * order from the lookups. Every annotation flag is false, so this factory declares no scope or
 * singleton behaviour.
 */
package au.com.zenroto.android.feature.notificationpreference;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationPreferenceAnalyticsManager__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceAnalyticsManager> {
  @Override public au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceAnalyticsManager createInstance(Scope scope) {
    // The target scope is the given scope, so all three lookups use the caller's scope.
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker errorTracker = toothpick_scope.getInstance(au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker.class);

    au.com.zenroto.android.feature.analytics.service.IAnalyticsManager analyticsManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);

    android.content.Context context = toothpick_scope.getInstance(android.content.Context.class);

    // The constructor takes context, analytics manager, then error tracker, which reverses the
    // order of the lookups above. Keep this call matched to the constructor signature, not to the
    // lookup order.
    return new au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceAnalyticsManager(context, analyticsManager, errorTracker);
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
